/*
 * Succeeds on every input with the fixed output and consumes nothing, so the rest is the input
 * unchanged.
 */
package com.galtezo.mgframework.parsing.core.parsers

import com.galtezo.mgframework.parsing.core.Parser

class AlwaysParser<Input, Output> (public val output: Output) : Parser<Input, Output> {
    override fun parse(input: Input): Result<Pair<Output, Input>> {
        return Result.success(output to input)
    }
}
