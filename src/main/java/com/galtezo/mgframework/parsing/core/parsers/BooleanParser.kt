/*
 * Reads a case-insensitive "true" or "false" prefix from a string and returns the boolean with the
 * remaining text, while any other input fails with UnexpectedInput.
 */
package com.galtezo.mgframework.parsing.core.parsers

import com.galtezo.mgframework.parsing.core.Parser
import com.galtezo.mgframework.parsing.core.errors.UnexpectedInput

class BooleanParser : Parser<String, Boolean> {
    override fun parse(input: String): Result<Pair<Boolean, String>> {
        // Only a prefix is matched, so "TrueX" yields true with rest "X"; drop(4) removes exactly
        // the matched word.
        if (input.startsWith("true", ignoreCase = true)) {
            return Result.success(true to input.drop(4))
        }
        if (input.startsWith("false", ignoreCase = true)) {
            return Result.success(false to input.drop(5))
        }
        return Result.failure(UnexpectedInput(
            expectation = "\"true\" or \"false\"",
            actual = input.toString()
        ))
    }
}
