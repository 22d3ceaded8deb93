package com.galtezo.mgframework.parsing.url

import com.galtezo.mgframework.parsing.core.Parser

/**
 * Parses the first query item with the provided [name] using the provided [parser].
 *
 * @param name name of the query item to be consumed.
 * @param parser a parser to specify additional constraints on the value of the query item parameter.
 */
public fun <Output> URLParsers.queryItem(
    name: String,
    parser: Parser<String, Output>,
): Parser<URLParserInput, Output> =
    QueryItemParser(name, parser)

/**
 * Parses the first query item with the provided [name] as a [String].
 *
 * @param name name of the query item to be consumed.
 */
public fun URLParsers.queryItem(name: String): Parser<URLParserInput, String> =
    QueryItemParser(name)
