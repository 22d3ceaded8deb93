/*
 * Splits a string after the shortest prefix that ends with the match, so the match belongs to the
 * output; fails if the match never occurs.
 */
package com.galtezo.mgframework.parsing.core.parsers

import com.galtezo.mgframework.parsing.core.Parser
import com.galtezo.mgframework.parsing.core.errors.UnexpectedInput

class PrefixThroughParser(
    private val possibleMatch: String,
) : Parser<String, String> {
    override fun parse(input: String): Result<Pair<String, String>> {
        for (i in 0..input.length) {
            val prefix = input.take(i)
            val rest = input.drop(i)

            // For input a,b and match a comma, i=2 gives a, with the comma, and rest b; an empty
            // match succeeds at i=0.
            return if (prefix.endsWith(possibleMatch)) {
                Result.success(prefix to rest)
            } else {
                continue
            }
        }

        return Result.failure(UnexpectedInput(
            expectation = "prefix up to $possibleMatch",
            actual = input
        ))
    }
}
