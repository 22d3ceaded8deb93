/*
 * Runs a parser that yields a Tuple5, then a sixth parser, flattening all six values into a
 * Tuple6.
 */
package com.galtezo.mgframework.parsing.core.parsers

import com.galtezo.mgframework.parsing.core.Parser

class Take6<I, A, B, C, D, E, F>(
        private val abcdeParser: Parser<I, Tuple5<A, B, C, D, E>>,
        private val fParser: Parser<I, out F>
) : Parser<I, Tuple6<A, B, C, D, E, F>> {
    override fun parse(input: I): Result<Pair<Tuple6<A, B, C, D, E, F>, I>> = runCatching {
        val (abcde, rest) = abcdeParser.parse(input).getOrThrow()
        val (f, endRest) = fParser.parse(rest).getOrThrow()
        // Components are read by position through component1 to component5, so their order in the
        // Tuple5 fixes their order in the Tuple6.
        Pair(Tuple6(abcde.component1(), abcde.component2(), abcde.component3(), abcde.component4(), abcde.component5(), f), endRest)
    }
}
