/*
 * Consumes a whole non-empty collection as output and leaves an empty list as the remainder; an
 * empty collection fails with UnexpectedInput.
 */
package com.galtezo.mgframework.parsing.core.parsers

import com.galtezo.mgframework.parsing.core.Parser
import com.galtezo.mgframework.parsing.core.errors.UnexpectedInput

class RestParser<O>: Parser<Collection<O>, Collection<O>> {
    override fun parse(input: Collection<O>): Result<Pair<Collection<O>, Collection<O>>> {
        if (input.isNotEmpty()) {
            return Result.success(input to emptyList())
        } else {
            return Result.failure(UnexpectedInput(
                expectation = "a non-empty input",
                actual = input.toString(),
            ))
        }
    }
}
