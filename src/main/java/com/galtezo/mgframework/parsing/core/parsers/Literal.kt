/*
 * Exposes the literal prefix parser as a factory on Parsers, case-sensitive unless ignoreCase is
 * set.
 */
package com.galtezo.mgframework.parsing.core.parsers

import com.galtezo.mgframework.parsing.core.Parser

fun Parsers.literal(match: String, ignoreCase: Boolean = false): Parser<String, String> {
	return LiteralParser(prefix = match, ignoreCase = ignoreCase)
}
