package com.galtezo.mgframework.parsing.url

import com.galtezo.mgframework.parsing.core.Parser
import com.galtezo.mgframework.parsing.core.parsers.OneOfBuilder
import com.galtezo.mgframework.parsing.core.parsers.Parsers
import com.galtezo.mgframework.parsing.core.parsers.map
import com.galtezo.mgframework.parsing.core.parsers.oneOf
import com.galtezo.mgframework.parsing.core.parsers.skip

/**
 * Declares a route for the parsers to match
 *
 * @param transform builds the output from configured components
 * @param block builds the components of this route's [URLParsers] using provided [URLParsers]
 */
public fun <Output, A> OneOfBuilder<URLParserInput, Output>.route(
    transform: (A) -> Output,
    block: URLParsers.() -> Parser<URLParserInput, A>,
) {
    // Only the path has to be used up; leftover query items do not make the route fail.
    parser {
        // The route must consume the whole path.
        URLParsers.block().skip(URLParsers.pathEnd()).map(transform)
    }
}

/**
 * Declares a route for the parsers to match
 *
 * @param output output from this route
 * @param block builds the components of this route's [URLParsers] using provided [URLParsers]
 */
public fun <Output, A> OneOfBuilder<URLParserInput, Output>.route(
    output: Output,
    block: URLParsers.() -> Parser<URLParserInput, A>,
): Unit = route({ _: A -> output }, block)

/**
 * Gives access to the core oneOf from inside URLParsers blocks, so nested route groups can be
 * built without leaving the URL parser scope.
 */
public fun <O> URLParsers.oneOf(block: OneOfBuilder<URLParserInput, O>.() -> Unit): Parser<URLParserInput, O> =
    Parsers.oneOf(block)
