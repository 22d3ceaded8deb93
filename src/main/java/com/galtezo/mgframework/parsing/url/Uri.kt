package com.galtezo.mgframework.parsing.url

import android.net.Uri
import com.galtezo.mgframework.parsing.core.Parser

/**
 * Each query name maps to all of its values in URL order, so a repeated parameter can be consumed
 * more than once.
 */
public fun Uri.toParserInput(): URLParserInput =
    URLParserInput(
        host = this.host,
        pathComponents = this.pathSegments,
        queryItems = this.queryParameterNames.associateWith { getQueryParameters(it) }
    )

/**
 * Parses this [Uri] and returns the parsed output or a failure if the parsing fails.
 *
 * @param parser the parser to run on this [Uri].
 *
 * @return the parsed output or a failure if the parsing fails.
 */
public fun <O> Uri.parse(parser: Parser<URLParserInput, O>): Result<Pair<O, URLParserInput>> =
    parser.parse(toParserInput())
