/*
 * Factories on Parsers for end-of-input checks, one for any Collection input and one for strings.
 */
package com.galtezo.mgframework.parsing.core.parsers

import com.galtezo.mgframework.parsing.core.Parser

fun<Input: Collection<*>> Parsers.end(): Parser<Input, Unit> = EndParser()

fun Parsers.stringEnd(): Parser<String, Unit> = StringEndParser()
