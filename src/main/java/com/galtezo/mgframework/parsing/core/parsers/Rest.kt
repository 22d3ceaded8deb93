package com.galtezo.mgframework.parsing.core.parsers

import com.galtezo.mgframework.parsing.core.Parser

/**
 * Consumes every element. An empty collection fails rather than returning empty.
 */
fun <O> Parsers.rest(): Parser<Collection<O>, Collection<O>> = RestParser()

/**
 * Returns the rest of the string.
 */
fun Parsers.stringRest(): Parser<String, String> = StringRestParser()
