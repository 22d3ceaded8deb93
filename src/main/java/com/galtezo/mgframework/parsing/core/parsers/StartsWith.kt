package com.galtezo.mgframework.parsing.core.parsers

import com.galtezo.mgframework.parsing.core.Parser

/**
 * Consumes the given prefix of a string input.
 */
fun Parsers.startsWith(prefix: String, ignoreCase: Boolean = false): Parser<String, Unit> =
    StartsWithParser(prefix, ignoreCase)
