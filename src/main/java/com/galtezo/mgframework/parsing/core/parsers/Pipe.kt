/*
 * Chains a parser whose output matches its input type into another parser that re-parses that
 * output.
 */
package com.galtezo.mgframework.parsing.core.parsers

import com.galtezo.mgframework.parsing.core.Parser

fun <I, O> Parser<I, I>.pipe(downstream: Parser<I, O>): Parser<I, O> = PipeParser(this, downstream)
