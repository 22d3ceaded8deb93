/*
 * Wraps a single parser in one of two sealed variants, First or Second, and parse delegates to
 * whichever parser the variant holds. Both variants parse identically, so the result does not
 * depend on which variant was chosen.
 */
package com.galtezo.mgframework.parsing.core.parsers

import com.galtezo.mgframework.parsing.core.Parser

sealed class ConditionalParser<Input, Output> : Parser<Input, Output> {
    public data class First<Input, Output> (
        public val first: Parser<Input, Output>
    ) : ConditionalParser<Input, Output>()

    public data class Second<Input, Output> (
        public val second: Parser<Input, Output>
    ) : ConditionalParser<Input, Output>()


    override fun parse(input: Input): Result<Pair<Output, Input>> {
        return when (this) {
            is First -> first.parse(input = input)
            is Second -> second.parse(input = input)
        }
    }
}
