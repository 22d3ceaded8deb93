/*
 * Factory on Parsers for a parser taking the first element of a collection.
 */
package com.galtezo.mgframework.parsing.core.parsers

import com.galtezo.mgframework.parsing.core.Parser

fun <O> Parsers.first(): Parser<Collection<O>, O> = FirstParser()
