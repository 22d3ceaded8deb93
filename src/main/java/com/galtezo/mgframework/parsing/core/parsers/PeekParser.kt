/*
 * Runs a wrapped parser as lookahead, succeeding with Unit only when that parser succeeds.
 */
package com.galtezo.mgframework.parsing.core.parsers

import com.galtezo.mgframework.parsing.core.Parser

class PeekParser<Input, Output>(
    private val upstream: Parser<Input, Output>,
) : Parser<Input, Unit> {
    constructor(build: () -> Parser<Input, Output>) : this(build())

    /**
     * Returns the original input rather than the upstream remainder, so nothing is consumed.
     */
    override fun parse(input: Input): Result<Pair<Unit, Input>> = upstream.parse(input).map { Unit to input }
}
