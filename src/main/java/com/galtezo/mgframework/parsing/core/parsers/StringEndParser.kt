/*
 * Succeeds only on an empty string, consuming nothing, and otherwise fails expecting end of input.
 */
package com.galtezo.mgframework.parsing.core.parsers

import com.galtezo.mgframework.parsing.core.Parser
import com.galtezo.mgframework.parsing.core.errors.UnexpectedInput

class StringEndParser: Parser<String, Unit> {
    override fun parse(input: String): Result<Pair<Unit, String>> = if (input.isEmpty()) {
        Result.success(Unit to input)
    } else {
        Result.failure(UnexpectedInput("end of input", input))
    }
}
