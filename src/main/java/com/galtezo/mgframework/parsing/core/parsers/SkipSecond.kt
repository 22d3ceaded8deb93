/*
 * Runs both parsers in order, keeping the first's output but the second's remainder; a failure
 * from either fails the whole.
 */
package com.galtezo.mgframework.parsing.core.parsers

import com.galtezo.mgframework.parsing.core.Parser

internal class SkipSecond<I, A, B>(
    private val aParser: Parser<I, A>,
    private val bParser: Parser<I, B>,
): Parser<I, A> {
    override fun parse(input: I): Result<Pair<A, I>> =
        aParser.parse(input).flatMap { (a, remaining) ->
            bParser.parse(remaining).map { (_, end) -> a to end }
        }
}
