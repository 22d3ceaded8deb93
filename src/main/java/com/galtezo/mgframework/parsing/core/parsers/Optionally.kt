/*
 * Factories that make a parser optional; the lambda form builds its parser once, when the wrapper
 * is created.
 */
package com.galtezo.mgframework.parsing.core.parsers

import com.galtezo.mgframework.parsing.core.Parser

fun <I, O> Parsers.optional(parser: Parser<I, O>): Parser<I, O?> = OptionallyParser(wrapped = parser)

fun <I, O> Parsers.optional(parser: () -> Parser<I, O>): Parser<I, O?> = OptionallyParser(build = parser)
