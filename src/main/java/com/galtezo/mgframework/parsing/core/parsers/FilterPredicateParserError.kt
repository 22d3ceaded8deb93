/*
 * ParserError whose description embeds the rejected output, the original input and the unconsumed
 * rest, all as strings.
 */
package com.galtezo.mgframework.parsing.core.parsers

import com.galtezo.mgframework.parsing.core.errors.ParserError

class FilterPredicateParserError(
    output: String,
    input: String,
    rest: String
) : ParserError(
    description = "Processed value ${output} failed to satify predicate. Original input: ${input}. Rest: ${rest}"
)
