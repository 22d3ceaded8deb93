/*
 * Chains parsers left to right. Each function wraps the receiver and one more parser in the
 * matching Take class, which widens the result from a Pair up to a Tuple6.
 */
package com.galtezo.mgframework.parsing.core.parsers

import com.galtezo.mgframework.parsing.core.Parser

// Helper functions to allow combinators to be built as simply as:
// `parser.take(parser).take3(parser).take4(parser)` etc.

fun <I, O, A> Parser<I, out O>.take(parser: Parser<I, out A>): Parser<I, Pair<O, A>> = Take2(this, parser)

/**
 * The receiver must already yield a Pair, such as a parser built by take, so calls nest in order.
 */
fun <I, O, A, B> Parser<I, out Pair<O, A>>.take3(parser: Parser<I, out B>): Parser<I, Triple<O, A, B>> = Take3(this, parser)

fun <I, O, A, B, C> Parser<I, out Triple<O, A, B>>.take4(parser: Parser<I, out C>): Parser<I, Tuple4<O, A, B, C>> = Take4(this, parser)

fun <I, O, A, B, C, D> Parser<I, Tuple4<O, A, B, C>>.take5(parser: Parser<I, out D>): Parser<I, Tuple5<O, A, B, C, D>> = Take5(this, parser)

fun <I, O, A, B, C, D, E> Parser<I, Tuple5<O, A, B, C, D>>.take6(parser: Parser<I, out E>): Parser<I, Tuple6<O, A, B, C, D, E>> = Take6(this, parser)
