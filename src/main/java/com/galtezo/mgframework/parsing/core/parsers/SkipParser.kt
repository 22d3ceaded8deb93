/*
 * Runs the wrapped parser and replaces its output with Unit while keeping its remaining input;
 * failures pass through unchanged.
 */
package com.galtezo.mgframework.parsing.core.parsers

import com.galtezo.mgframework.parsing.core.Parser

class SkipParser<Input, Output>(
    private val parsers: Parser<Input, Output>,
) : Parser<Input, Unit> {
    /**
     * The builder runs once, at construction.
     */
    constructor(build: () -> Parser<Input, Output>) : this(build())

    override fun parse(input: Input): Result<Pair<Unit, Input>> = parsers.parse(input).fold(
        onSuccess = { (_, remaining) -> Result.success(Unit to remaining) },
        onFailure = { Result.failure(it) }
    )
}
