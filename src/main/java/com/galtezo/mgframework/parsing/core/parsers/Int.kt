/*
 * Factory on Parsers returning a new IntParser for string input.
 */
package com.galtezo.mgframework.parsing.core.parsers

import com.galtezo.mgframework.parsing.core.Parser

fun Parsers.int(): Parser<String, Int> = IntParser()
