/*
 * ParserError for input that was expected to be consumed, keeping the remaining text both in a
 * property and in the description.
 */
package com.galtezo.mgframework.parsing.core.parsers

import com.galtezo.mgframework.parsing.core.errors.ParserError

class InfiniteLoopParserError(
    val remainingInput: String
) : ParserError(
    description = "Expected input to be consumed. Remaining input: $remainingInput"
)
