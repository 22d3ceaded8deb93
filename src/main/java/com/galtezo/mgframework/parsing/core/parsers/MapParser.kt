/*
 * Wraps a parser and applies a function to its output, passing through the remaining input and any
 * failure of the wrapped parser unchanged.
 */
package com.galtezo.mgframework.parsing.core.parsers

import com.galtezo.mgframework.parsing.core.Parser

class MapParser<Input, Output, NewOutput>(
	private val upstream: Parser<Input, Output>,
	private val transform: ( Output ) -> NewOutput
) : Parser<Input, NewOutput> {
	override fun parse(input: Input): Result<Pair<NewOutput, Input>> {
		return upstream.parse(input).map { (output: Output, rest: Input) -> transform(output) to rest }
	}
}
