/*
 * Runs a parser that yields a Triple, then a fourth parser, flattening the results into a Tuple4.
 */
package com.galtezo.mgframework.parsing.core.parsers

import com.galtezo.mgframework.parsing.core.Parser

class Take4<I, A, B, C, D>(
        private val abcParser: Parser<I, out Triple<A, B, C>>,
        private val dParser: Parser<I, out D>
) : Parser<I, Tuple4<A, B, C, D>> {
    override fun parse(input: I): Result<Pair<Tuple4<A, B, C, D>, I>> = runCatching {
        val (abc, rest) = abcParser.parse(input).getOrThrow()
        // With input "abcd" and abcParser taking "abc", dParser parses "d", and its leftover
        // becomes endRest.
        val (d, endRest) = dParser.parse(rest).getOrThrow()
        Pair(Tuple4(abc.first, abc.second, abc.third, d), endRest)
    }
}
