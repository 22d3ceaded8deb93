/*
 * Runs two parsers in sequence, passing the input left by the first to the second, and pairs both
 * values.
 */
package com.galtezo.mgframework.parsing.core.parsers

import com.galtezo.mgframework.parsing.core.Parser

class Take2<I, A, B>(
        private val aParser: Parser<I, out A>,
        private val bParser: Parser<I, out B>
) : Parser<I, Pair<A, B>> {
    override fun parse(input: I): Result<Pair<Pair<A, B>, I>> = runCatching {
        // getOrThrow rethrows any failure, and runCatching turns it back into a failed Result, so
        // bParser is skipped.
        val (a, rest) = aParser.parse(input).getOrThrow()
        val (b, endRest) = bParser.parse(rest).getOrThrow()
        Pair(Pair(a, b), endRest)
    }
}
