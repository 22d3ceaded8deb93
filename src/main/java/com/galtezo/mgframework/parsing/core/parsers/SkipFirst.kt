/*
 * Runs the first parser, discards its output, then runs the second on the leftover input; a
 * failure from either fails the whole.
 */
package com.galtezo.mgframework.parsing.core.parsers

import com.galtezo.mgframework.parsing.core.Parser

internal class SkipFirst<I, A, B>(
    private val aParser: Parser<I, A>,
    private val bParser: Parser<I, B>,
): Parser<I, B> {
    override fun parse(input: I): Result<Pair<B, I>> =
        aParser.parse(input).flatMap { (_, leftOverInput) ->
            bParser.parse(leftOverInput)
        }
}
