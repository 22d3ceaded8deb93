/*
 * Host, path segments and query values, which parsers consume through copies.
 */
package com.galtezo.mgframework.parsing.url

public data class URLParserInput(
    val host: String?,
    val pathComponents: List<String>,
    val queryItems: Map<String, List<String>>,
)
