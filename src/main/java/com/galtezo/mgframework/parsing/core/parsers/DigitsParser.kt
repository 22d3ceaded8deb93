/*
 * Converts up to length leading characters to an Int with toInt(), and runCatching turns an
 * invalid number into a failure.
 */
package com.galtezo.mgframework.parsing.core.parsers

import com.galtezo.mgframework.parsing.core.Parser

class DigitsParser(
    private val length: Int
) : Parser<String, Int> {
    override fun parse(input: String): Result<Pair<Int, String>> =
        runCatching {
            // For "12345" with length 3, this takes "123" and returns 123 with rest "45".
            val result = input
                .take(length)
                .toInt()
            return Result.success(result to input.drop(length))
        }
}
