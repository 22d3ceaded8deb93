/*
 * Splits a string just before the first occurrence of the match, leaving the match at the start of
 * the remainder; fails if it never occurs.
 */
package com.galtezo.mgframework.parsing.core.parsers

import com.galtezo.mgframework.parsing.core.Parser
import com.galtezo.mgframework.parsing.core.errors.UnexpectedInput

class PrefixUpToParser(
    private val possibleMatch: String,
) : Parser<String, String> {
    override fun parse(input: String): Result<Pair<String, String>> {
        for (i in 0..input.length) {
            val prefix = input.take(i)
            val rest = input.drop(i)

            // For input a,b and match a comma, i=1 gives a and rest ,b.
            return if (rest.startsWith(possibleMatch)) {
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
