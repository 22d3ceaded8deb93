package com.galtezo.mgframework.parsing.url

import com.galtezo.mgframework.parsing.core.Parser
import com.galtezo.mgframework.parsing.core.errors.EndOfInputError
import com.galtezo.mgframework.parsing.core.errors.UnfinishedInputError
import com.galtezo.mgframework.parsing.core.parsers.Parsers
import com.galtezo.mgframework.parsing.core.parsers.stringRest

/**
 * A [Parser] implementation for parsing query items in a URL.
 *
 * @param name the name of the query item to parse.
 * @param valueParser a parser to specify additional constraints on the value of the query item.
 */
public class QueryItemParser<Output>(
    private val name: String,
    private val valueParser: Parser<String, Output>,
) : Parser<URLParserInput, Output> {
    override fun parse(input: URLParserInput): Result<Pair<Output, URLParserInput>> {
        // A missing name and a name whose values have all been consumed both fail with
        // EndOfInputError.
        val queryItem = input.queryItems[name]?.firstOrNull() ?: return Result.failure(EndOfInputError)

        val result = valueParser.parse(queryItem)
        val error = result.exceptionOrNull()

        return if (error == null) {
            val (output, rem) = result.getOrThrow()

            // The value parser must consume the whole value; a partial match fails instead of
            // leaving a remainder.
            if (rem.isEmpty()) {
                val updatedQueryItems =
                    input.queryItems.mapValues { if (it.key == name) it.value.drop(1) else it.value }
                val updatedInput = input.copy(queryItems = updatedQueryItems)

                Result.success(output to updatedInput)
            } else {
                Result.failure(UnfinishedInputError)
            }
        } else {
            Result.failure(error)
        }
    }

    public companion object {
        public operator fun invoke(name: String): Parser<URLParserInput, String> =
            QueryItemParser(name, Parsers.stringRest())
    }
}
