/*
 * Never fails: on success it returns the wrapped output and rest, and on any failure or thrown
 * exception it returns null and leaves the input unconsumed.
 */
package com.galtezo.mgframework.parsing.core.parsers

import com.galtezo.mgframework.parsing.core.Parser

class OptionallyParser<Input, Output>(
	private val wrapped: Parser<Input, Output>
) : Parser<Input, Output?> {

	/**
	 * The builder is invoked immediately, not on each parse.
	 */
	constructor(build: () -> Parser<Input, Output>) : this(build.invoke())

	override fun parse(input: Input): Result<Pair<Output?, Input>> {
		return runCatching { wrapped.parse(input).getOrThrow() }
			.fold(
				onSuccess = { Result.success(it.first to it.second) },
				onFailure = { Result.success(null to input) }
			)
	}
}
