/*
 * Matches a fixed prefix at the start of a string, returning the matched text and the rest, or
 * failing with UnexpectedInput that carries the whole input.
 */
package com.galtezo.mgframework.parsing.core.parsers

import com.galtezo.mgframework.parsing.core.Parser
import com.galtezo.mgframework.parsing.core.errors.UnexpectedInput

class LiteralParser(
	private val prefix: String,
	private val ignoreCase: Boolean = false
) : Parser<String, String> {
	override fun parse(input: String): Result<Pair<String, String>> {
		if (!input.startsWith(prefix = prefix, ignoreCase = ignoreCase)) return Result.failure(
			exception = UnexpectedInput(
				expectation = prefix, actual = input
			)
		)
		// With ignoreCase the returned text keeps the input's casing, so prefix "ab" on "ABc"
		// yields "AB" and rest "c".
		val actual: String = input.substring(startIndex = 0, endIndex = prefix.length)
		val rest: String = input.substring(startIndex = prefix.length, endIndex = input.length)

		return Result.success(actual to rest)
	}
}
