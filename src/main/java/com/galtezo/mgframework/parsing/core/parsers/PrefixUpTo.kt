package com.galtezo.mgframework.parsing.core.parsers

import com.galtezo.mgframework.parsing.core.Parser

/**
 * Returns the prefix before the given [match], and the rest of the string;
 * fails if [match] eventually is not found.
 */
fun Parsers.prefixUpTo(match: String): Parser<String, String> = PrefixUpToParser(match)
