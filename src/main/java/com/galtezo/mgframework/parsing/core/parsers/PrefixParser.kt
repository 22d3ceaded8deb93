/*
 * Takes a leading run of sequence elements, capped by an optional maximum and cut at the first
 * element failing an optional predicate, and fails when that run is shorter than the minimum.
 */
package com.galtezo.mgframework.parsing.core.parsers

import com.galtezo.mgframework.parsing.core.Parser
import com.galtezo.mgframework.parsing.core.errors.UnexpectedInput

class PrefixParser<O> private constructor(
    private val maximum: Int?,
    private val minimum: Int,
    private val predicate: ((O) -> Boolean)?,
): Parser<Sequence<O>, Sequence<O>> {
    constructor(
        min: Int,
        max: Int,
        predicate: ((O) -> Boolean)? = null,
    ) : this(maximum = max, minimum = min, predicate = predicate)

    constructor(
        predicate: (O) -> Boolean
    ) : this(null, 0, predicate)

    override fun parse(input: Sequence<O>): Result<Pair<Sequence<O>, Sequence<O>>> {
        val prefix = if (maximum == null) input else input.take(maximum)
        val prefix2 = if (predicate == null) prefix else prefix.takeWhile(predicate)
        // Counting walks the input and drop walks it again, so the sequence must allow repeated
        // iteration; the returned prefix stays lazy.
        val prefixSize = prefix2.count()
        val rest = input.drop(prefixSize)

        if (prefixSize < minimum) {
            return Result.failure(UnexpectedInput(
                expectation =
                    "${minimum - prefixSize} ${if (prefixSize == 0) "" else "more "}element${if (minimum - prefixSize == 1) "" else "s"}" +
                    if (predicate != null) " satisfying predicate" else "",
                actual = input.toString()
            ))
        }

        return Result.success(prefix2 to rest)
    }
}
