package com.galtezo.mgframework.parsing.core.parsers

import com.galtezo.mgframework.parsing.core.Parser

fun <I, O> Parsers.skip(parser: Parser<I, O>): Parser<I, Unit> = SkipParser(parser)

/**
 * A failure is passed on unchanged and f is not called.
 */
fun <A, B> Result<A>.flatMap(f: (A) -> Result<B>): Result<B> = fold(onSuccess = f, onFailure = { Result.failure<B>(it) })

/**
 * Discards the output of the left parser.
 */
infix fun <I, O> Parser<I, Unit>.take(parser: Parser<I, O>): Parser<I, O> = SkipFirst(this, parser)

/**
 * Discards the output of the right parser.
 */
infix fun <I, O, OO> Parser<I, O>.skip(parser: Parser<I, OO>): Parser<I, O> = SkipSecond(this, parser)

/**
 * Two-argument forms of the infix take and skip, for use inside parser builder blocks.
 */
@JvmName("takeBoth")
fun <I, O> take(skipped: Parser<I, Unit>, parser: Parser<I, O>): Parser<I, O> = skipped take parser

@JvmName("skipBoth")
fun <I, O, OO> skip(parser: Parser<I, O>, skipped: Parser<I, OO>): Parser<I, O> = parser skip skipped

/**
 * Does the same as skip(parser), but is written as an extension on the parser.
 */
fun <I, O> Parser<I, O>.ignoreOutput(): Parser<I, Unit> = SkipParser(this)

/**
 * Discards the given literal, which must follow the output of this parser.
 */
infix fun <O> Parser<String, O>.skip(literal: String): Parser<String, O> = this skip Parsers.startsWith(literal)
