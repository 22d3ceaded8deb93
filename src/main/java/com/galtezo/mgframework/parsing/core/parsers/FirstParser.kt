/*
 * Takes the first element of a collection and returns it together with the remaining elements, as
 * the list produced by drop(1).
 */
package com.galtezo.mgframework.parsing.core.parsers

import com.galtezo.mgframework.parsing.core.Parser
import com.galtezo.mgframework.parsing.core.errors.UnexpectedInput

class FirstParser<O>() : Parser<Collection<O>, O> {
    override fun parse(input: Collection<O>): Result<Pair<O, Collection<O>>> {
        val first = input.firstOrNull()
        // A null first element is treated like an empty collection, so with a nullable O it also
        // fails with UnexpectedInput.
        return if (first == null) {
            Result.failure(UnexpectedInput(
                expectation = "element",
                actual = input.toString()
            ))
        } else {
            Result.success(first to input.drop(1))
        }
    }
}
