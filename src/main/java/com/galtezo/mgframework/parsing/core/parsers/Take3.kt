/*
 * Extends a parser that yields a Pair with a third parser, flattening all three values into a
 * Triple.
 */
package com.galtezo.mgframework.parsing.core.parsers

import com.galtezo.mgframework.parsing.core.Parser

class Take3<I, A, B, C>(
        private val abParser: Parser<I, out Pair<A, B>>,
        private val cParser: Parser<I, out C>) : Parser<I, Triple<A, B, C>> {
    override fun parse(input: I): Result<Pair<Triple<A, B, C>, I>> = runCatching {
        // If abParser fails, parsing ends here and cParser never runs.
        val (ab, rest) = abParser.parse(input).getOrThrow()
        val (c, endRest) = cParser.parse(rest).getOrThrow()
        Pair(Triple(ab.first, ab.second, c), endRest)
    }
}
