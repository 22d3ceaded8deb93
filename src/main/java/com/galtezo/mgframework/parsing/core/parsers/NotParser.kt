/*
 * Negative lookahead: succeeds with Unit and consumes nothing when the wrapped parser fails, and
 * fails when it succeeds.
 */
package com.galtezo.mgframework.parsing.core.parsers

import com.galtezo.mgframework.parsing.core.Parser
import com.galtezo.mgframework.parsing.core.errors.UnexpectedInput

class NotParser<Input, Output>(private val upstream: Parser<Input, Output>) : Parser<Input, Unit> {

	override fun parse(input: Input): Result<Pair<Unit, Input>> {
		// runCatching makes an exception thrown by the wrapped parser count as its failure as
		// well.
		return runCatching { upstream.parse(input).getOrThrow() }
			.fold(
				onSuccess = {
					Result.failure(UnexpectedInput(expectation = "not to be processed", actual = input.toString()))
				},
				onFailure = {
					Result.success(Unit to input)
				}
			)
	}
}
