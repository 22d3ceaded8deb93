/*
 * Factory on Parsers for DigitsParser; the default length of Int.MAX_VALUE lets it read the whole
 * string.
 */
package com.galtezo.mgframework.parsing.core.parsers

import com.galtezo.mgframework.parsing.core.Parser

fun Parsers.digits(length: Int = Int.MAX_VALUE): Parser<String, Int> = DigitsParser(length)
