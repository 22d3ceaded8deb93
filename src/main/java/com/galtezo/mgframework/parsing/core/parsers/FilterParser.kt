/*
 * Runs an upstream parser and accepts its output only when the predicate holds. Otherwise it fails
 * with FilterPredicateParserError, which records the output, the original input and the rest as
 * strings.
 */
package com.galtezo.mgframework.parsing.core.parsers

import com.galtezo.mgframework.parsing.core.Parser

class FilterParser<Input, Output> (
    private val upstream: Parser<Input, Output>,
    predicate: (Output) -> Boolean
) : Parser<Input, Output> {
    private val predicate: (Output) -> Boolean = predicate

    override fun parse(input: Input): Result<Pair<Output, Input>> {
        return runCatching {
            // getOrThrow rethrows an upstream failure, and runCatching turns it back into a
            // failure with the same exception; a predicate that throws also ends up as a failure.
            upstream.parse(input).getOrThrow().let { parseResult ->
                val (output, rest) = parseResult

                if (predicate(output)) {
                    return Result.success(output to rest)
                } else {
                    return Result.failure(FilterPredicateParserError(
                        output = output.toString(),
                        input = input.toString(),
                        rest = rest.toString(),
                    ))
                }
            }
        }
    }
}
