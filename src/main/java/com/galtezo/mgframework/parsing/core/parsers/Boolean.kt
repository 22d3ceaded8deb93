/*
 * Factory on Parsers returning a new BooleanParser for string input.
 */
package com.galtezo.mgframework.parsing.core.parsers

import com.galtezo.mgframework.parsing.core.Parser

fun Parsers.boolean(): Parser<String, Boolean> = BooleanParser()
