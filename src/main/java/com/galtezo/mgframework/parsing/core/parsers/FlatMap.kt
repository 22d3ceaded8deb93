/*
 * Extension that chains a second parser chosen from the first parser's output.
 */
package com.galtezo.mgframework.parsing.core.parsers

import com.galtezo.mgframework.parsing.core.Parser

fun <I, A, B> Parser<I, A>.flatMap(f: (A) -> Parser<I, B>): Parser<I, B> = FlatMapParser(this, f)
