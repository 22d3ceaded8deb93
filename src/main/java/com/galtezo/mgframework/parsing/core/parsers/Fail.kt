/*
 * Factory on Parsers for a parser that always fails with the given error.
 */
package com.galtezo.mgframework.parsing.core.parsers

import com.galtezo.mgframework.parsing.core.Parser

fun <I, O> Parsers.fail(withError: Throwable): Parser<I, O> = FailParser(withError)
