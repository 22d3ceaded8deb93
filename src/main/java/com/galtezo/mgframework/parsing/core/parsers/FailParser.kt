/*
 * Ignores its input and returns a failure carrying the same stored Throwable on each call.
 */
package com.galtezo.mgframework.parsing.core.parsers

import com.galtezo.mgframework.parsing.core.Parser

class FailParser<Input, Output>(private val error: Throwable) : Parser<Input, Output> {
    override fun parse(input: Input): Result<Pair<Output, Input>> = Result.failure(error)
}
