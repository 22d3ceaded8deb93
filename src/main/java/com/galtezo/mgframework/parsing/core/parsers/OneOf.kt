/*
 * Builds ordered choice: orElse pairs two parsers, and oneOf collects alternatives from a builder
 * block and folds them left into nested OneOfParser chains that are tried in order.
 */
package com.galtezo.mgframework.parsing.core.parsers

import com.galtezo.mgframework.parsing.core.Parser

fun <I, O> Parser<I, O>.orElse(parser: Parser<I, O>): OneOfParser<I, O> {
	return OneOfParser(aParser = this@orElse, bParser = parser)
}

@Suppress("UnusedReceiverParameter")
fun <I, O> Parsers.oneOf(block: OneOfBuilder<I, O>.() -> Unit): Parser<I, O> {
	var allParsers = emptyList<Parser<I, O>>()
	object : OneOfBuilder<I, O> {
		override fun parser(block: () -> Parser<I, O>) {
			allParsers = allParsers.plus(block())
		}
	}.apply(block)

	// reduce throws if the block registers no parser, and returns a single parser unchanged.
	return allParsers.reduce { aParser, bParser -> aParser.orElse(bParser) }
}
