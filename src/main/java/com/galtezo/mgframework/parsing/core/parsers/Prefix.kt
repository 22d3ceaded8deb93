/*
 * Factories for PrefixParser: one bounds the element count between min and max, the other takes
 * elements while the predicate holds, with no bound.
 */
package com.galtezo.mgframework.parsing.core.parsers

import com.galtezo.mgframework.parsing.core.Parser

fun <O> Parsers.prefix(
    min: Int,
    max: Int,
    predicate: ((O) -> Boolean)? = null,
): Parser<Sequence<O>, Sequence<O>> = PrefixParser(min, max, predicate)

fun <O> Parsers.prefix(
    predicate: (O) -> Boolean,
): Parser<Sequence<O>, Sequence<O>> = PrefixParser(predicate)
