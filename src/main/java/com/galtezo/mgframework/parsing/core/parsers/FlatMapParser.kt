/*
 * Sequences two parsers: upstream runs first, then transform builds the next parser from its
 * output. That parser then reads the rest that upstream left, and its result is returned as is.
 */
package com.galtezo.mgframework.parsing.core.parsers

import com.galtezo.mgframework.parsing.core.Parser

class FlatMapParser<Input, Output, NewOutput> (
    private val upstream: Parser<Input, Output>,
    private val transform: (Output) -> Parser<Input, NewOutput>
) : Parser<Input, NewOutput> {
    override fun parse(input: Input): Result<Pair<NewOutput, Input>> {
        val upstreamResult = upstream.parse(input = input)
        val upstreamError = upstreamResult.exceptionOrNull()

        // On an upstream failure the same error is returned, and transform is never called.
        if (upstreamError != null) {
            return Result.failure(upstreamError)
        }

        val (output, rest) = upstreamResult.getOrThrow()

        return transform(output).parse(input = rest)
    }
}
