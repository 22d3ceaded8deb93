/*
 * Matches a fixed prefix at the start of a string, optionally ignoring case, and consumes exactly
 * that many characters.
 */
package com.galtezo.mgframework.parsing.core.parsers

import com.galtezo.mgframework.parsing.core.Parser
import com.galtezo.mgframework.parsing.core.errors.UnexpectedInput

class StartsWithParser(
    prefix: String,
    ignoreCase: Boolean = false
) : Parser<String, Unit> {
    private val possiblePrefix = prefix
    /**
     * A case-insensitive match still spans the prefix's length, so dropping count characters
     * removes exactly the match; an empty prefix always succeeds.
     */
    private val count = prefix.length
    private val startsWith = { input: String -> input.startsWith(prefix, ignoreCase) }

    override fun parse(input: String): Result<Pair<Unit, String>> = if (startsWith(input)) {
        Result.success(Unit to input.drop(count))
    } else {
        Result.failure(UnexpectedInput(
            expectation = possiblePrefix,
            actual = input
        ))
    }
}
