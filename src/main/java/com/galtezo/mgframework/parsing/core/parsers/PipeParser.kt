/*
 * Feeds the upstream output in as the whole input of downstream, then pairs downstream's output
 * with upstream's remainder; whatever downstream leaves over is dropped.
 */
package com.galtezo.mgframework.parsing.core.parsers

import com.galtezo.mgframework.parsing.core.Parser

class PipeParser<Input, Inter, Output>(
    private val upstream: Parser<Input, Inter>,
    private val downstream: Parser<Inter, Output>,
): Parser<Input, Output> {
    override fun parse(input: Input): Result<Pair<Output, Input>> = upstream.parse(input).flatMap { (output, rest) ->
        downstream.parse(output).map { it.first to rest }
    }
}
