/*
 * Ordered choice of two parsers: aParser's result is kept on success, otherwise bParser runs on
 * the original input.
 */
package com.galtezo.mgframework.parsing.core.parsers

import com.galtezo.mgframework.parsing.core.Parser

class OneOfParser<Input, Output>(
	private val aParser: Parser<Input, Output>,
	private val bParser: Parser<Input, Output>
) : Parser<Input, Output> {

	override fun parse(input: Input): Result<Pair<Output, Input>> {
		val aParsingResult: Result<Pair<Output, Input>> = aParser.parse(input)
		// Only returned failures fall through to bParser; an exception thrown by aParser is not
		// caught here.
		if (aParsingResult.exceptionOrNull() != null) {
			return bParser.parse(input)
		} else return aParsingResult
	}
}
