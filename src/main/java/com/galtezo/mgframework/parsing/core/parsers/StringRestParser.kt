package com.galtezo.mgframework.parsing.core.parsers

import com.galtezo.mgframework.parsing.core.Parser
import com.galtezo.mgframework.parsing.core.errors.UnexpectedInput

/**
 * Takes the rest of a string as the parsed value.
 *
 * Parses just for strings that have a length greater than 0.
 */
class StringRestParser : Parser<String, String> {
    /**
     * Consumes all input and leaves an empty rest; empty input fails instead of giving an empty
     * string.
     */
    override fun parse(input: String): Result<Pair<String, String>> =
            if (input.isNotEmpty()) Result.success(Pair(input, ""))
            else Result.failure(UnexpectedInput("a non-empty input", input))
}
