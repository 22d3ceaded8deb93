/*
 * Succeeds with Unit only when the collection is empty, returning it unchanged; a non-empty
 * collection fails with UnexpectedInput quoting its toString().
 */
package com.galtezo.mgframework.parsing.core.parsers

import com.galtezo.mgframework.parsing.core.Parser
import com.galtezo.mgframework.parsing.core.errors.UnexpectedInput

class EndParser<Input: Collection<*>> (
) : Parser<Input, Unit> {
    override fun parse(input: Input): Result<Pair<Unit, Input>> {
        if (input.isEmpty()) {
            return Result.success(Unit to input)
        } else {
            return Result.failure(UnexpectedInput(
                expectation = "end of input",
                actual = input.toString()
            ))
        }
    }
}
