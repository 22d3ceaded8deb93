/*
 * Exposes PrefixThroughParser, which takes input up to and including match.
 */
package com.galtezo.mgframework.parsing.core.parsers

import com.galtezo.mgframework.parsing.core.Parser

fun Parsers.prefixThrough(match: String): Parser<String, String> = PrefixThroughParser(match)
