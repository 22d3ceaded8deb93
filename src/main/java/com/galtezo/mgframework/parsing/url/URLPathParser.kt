/*
 * Matches the first URL path component with a string parser and, on success, returns that parser's
 * output together with an input that no longer holds that component. The component must be
 * consumed fully, or parsing fails without advancing.
 */
package com.galtezo.mgframework.parsing.url

import com.galtezo.mgframework.parsing.core.Parser
import com.galtezo.mgframework.parsing.core.errors.EndOfInputError
import com.galtezo.mgframework.parsing.core.errors.UnfinishedInputError
import com.galtezo.mgframework.parsing.core.parsers.Parsers
import com.galtezo.mgframework.parsing.core.parsers.startsWith

/**
 * A [Parser] implementation for parsing path components in a URL.
 *
 * @param componentParser the parser to use for parsing each path component.
 */
public class URLPathParser<Output>(
    private val componentParser: Parser<String, Output>,
) : Parser<URLParserInput, Output> {
    override fun parse(input: URLParserInput): Result<Pair<Output, URLParserInput>> {
        // An empty path list fails with EndOfInputError before the component parser runs.
        val pathComponent = input.pathComponents.firstOrNull() ?: return Result.failure(EndOfInputError)

        val result = componentParser.parse(pathComponent)
        val error = result.exceptionOrNull()
        if (error != null) return Result.failure(error)
        val (output, rem) = result.getOrThrow()

        // Leftover text means the component matched only in part.
        if (rem.isNotEmpty()) {
            return Result.failure(UnfinishedInputError)
        }

        // Only the first component is dropped, and a new input is returned.
        val updatedComponents = input.pathComponents.drop(1)
        val updatedInput = input.copy(pathComponents = updatedComponents)

        return Result.success(output to updatedInput)
    }

    public companion object {
        /**
         * Matches one constant path segment and outputs Unit.
         */
        public operator fun invoke(component: String): URLPathParser<Unit> =
            URLPathParser(Parsers.startsWith(component))
    }
}
