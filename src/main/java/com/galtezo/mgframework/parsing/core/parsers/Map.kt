package com.galtezo.mgframework.parsing.core.parsers

import com.galtezo.mgframework.parsing.core.Parser

/**
 * Transforms the output of this parser; failures and the remaining input are left as they are.
 */
fun <I, A, B> Parser<I, A>.map(transform: (A) -> B): Parser<I, B> = MapParser(this, transform)
