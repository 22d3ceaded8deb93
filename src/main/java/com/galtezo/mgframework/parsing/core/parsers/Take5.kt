/*
 * Runs a parser that yields a Tuple4, then a fifth parser, flattening all five values into a
 * Tuple5.
 */
package com.galtezo.mgframework.parsing.core.parsers

import com.galtezo.mgframework.parsing.core.Parser

/**
 * The first parser's type has no out projection, so it must yield exactly Tuple4<A, B, C, D>, not
 * a subtype.
 */
class Take5<I, A, B, C, D, E>(
        private val abcdParser: Parser<I, Tuple4<A, B, C, D>>,
        private val eParser: Parser<I, out E>
) : Parser<I, Tuple5<A, B, C, D, E>> {
    override fun parse(input: I): Result<Pair<Tuple5<A, B, C, D, E>, I>> = runCatching {
        val (abcd, rest) = abcdParser.parse(input).getOrThrow()
        val (e, endRest) = eParser.parse(rest).getOrThrow()
        Pair(Tuple5(abcd.component1(), abcd.component2(), abcd.component3(), abcd.component4(), e), endRest)
    }
}
