/*
 * A parser maps input to a Result holding the output and the remaining input. The companion invoke
 * operators build parsers inside a Parsers receiver block.
 */
package com.galtezo.mgframework.parsing.core

import com.galtezo.mgframework.parsing.core.parsers.Parsers
import com.galtezo.mgframework.parsing.core.parsers.map

interface Parser<Input, out Output> {
    fun parse(input: Input): Result<Pair<Output, Input>>

    companion object {
        // Also passes the built parser through map with transform.
        inline operator fun <Input, A, B> invoke(
            noinline transform: (A) -> B,
            builder: Parsers.() -> Parser<Input, A>
        ): Parser<Input, B> =
            Parsers.builder().map(transform)

        inline operator fun <Input, Output> invoke(
            builder: Parsers.() -> Parser<Input, Output>
        ): Parser<Input, Output> =
            Parsers.builder()
    }
}
