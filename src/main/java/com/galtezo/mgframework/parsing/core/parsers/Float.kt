/*
 * Factory on Parsers for a parser that reads a floating-point number from strings.
 */
package com.galtezo.mgframework.parsing.core.parsers

import com.galtezo.mgframework.parsing.core.Parser

fun Parsers.float(): Parser<String, Float> = FloatParser()
