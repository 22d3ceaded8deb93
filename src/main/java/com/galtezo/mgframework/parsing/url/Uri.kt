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
 * Parses a [Uri] and returns the parsed output or a failure if the parsing fails.
 *
 * @param uri the [Uri] to parse.
 *
 * @return the parsed output or a failure if the parsing fails.
 */
public fun <O> Parser<URLParserInput, O>.parse(uri: Uri): Result<Pair<O, URLParserInput>> =
    parse(uri.toParserInput())
