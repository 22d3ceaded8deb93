package com.galtezo.mgframework.parsing.url

import com.galtezo.mgframework.parsing.core.Parser
import com.galtezo.mgframework.parsing.core.errors.UnexpectedInput

/**
 * A [Parser] implementation for checking that the end of the path components has been reached.
 *
 * If there are other components, [UnexpectedInput] is returned instead.
 */
public class URLPathEndParser : Parser<URLParserInput, Unit> {
    /**
     * Consumes nothing and ignores query items; it only checks that no path components are left.
     */
    override fun parse(input: URLParserInput): Result<Pair<Unit, URLParserInput>> {
        return if (input.pathComponents.isEmpty()) {
            Result.success(Unit to input)
        } else {
            Result.failure(
                UnexpectedInput(
                    "empty list",
                    input.pathComponents.toString()
                )
            )
        }
    }
}
