/*
 * Tries every parser on the same input in list order and returns the first success; if none
 * succeeds, it fails with ManyParserErrors holding each cause in order.
 */
package com.galtezo.mgframework.parsing.core.parsers

import com.galtezo.mgframework.parsing.core.Parser
import com.galtezo.mgframework.parsing.core.errors.ManyParserErrors

class OneOfManyParser<Input, Output>(
	private val parsers: List<Parser<Input, Output>>
) : Parser<Input, Output> {

	override fun parse(input: Input): Result<Pair<Output, Input>> {
		val causes = mutableListOf<Throwable>()
		// any only drives the loop, because a success leaves parse through the non-local return;
		// an empty list gives an empty cause list.
		parsers.any {
			// Thrown errors count as failures as well
			val parsingResult = runCatching { it.parse(input).getOrThrow() }
			if (parsingResult.exceptionOrNull() != null) {
				causes.add(parsingResult.exceptionOrNull()!!)
				false
			} else {
				return parsingResult
			}
		}
		return Result.failure(ManyParserErrors(causes))
	}
}
