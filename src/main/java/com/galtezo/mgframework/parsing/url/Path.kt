package com.galtezo.mgframework.parsing.url

import com.galtezo.mgframework.parsing.core.Parser

/**
 * Parses a URL path component with the input [parser]
 */
public fun <Output> URLParsers.pathParam(parser: Parser<String, Output>): Parser<URLParserInput, Output> =
    URLPathParser(parser)

/**
 * Parses a constant URL path component with the input string.
 */
public fun URLParsers.path(path: String): Parser<URLParserInput, Unit> =
    URLPathParser(path)

/**
 * Parses the end of path component list.
 *
 * If there are any path components, [UnexpectedInput] is returned instead.
 */
public fun URLParsers.pathEnd(): Parser<URLParserInput, Unit> =
    URLPathEndParser()

/**
 * Runs f only on success; a failure is passed through with the same throwable and f is never
 * called.
 */
public fun <A, B> Result<A>.flatMap(f: (A) -> Result<B>): Result<B> =
    fold(
        onSuccess = { result -> f(result) },
        onFailure = { throwable -> Result.failure(throwable) }
    )
