/*
 * Exposes AlwaysParser as a factory on Parsers, taking the output value to return.
 */
package com.galtezo.mgframework.parsing.core.parsers

import com.galtezo.mgframework.parsing.core.Parser

fun<I, O> Parsers.always(output: O): Parser<I, O> = AlwaysParser(output)
