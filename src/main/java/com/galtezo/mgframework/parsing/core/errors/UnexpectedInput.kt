/*
 * Parser error naming the expected form and the input actually seen.
 */
package com.galtezo.mgframework.parsing.core.errors

class UnexpectedInput(expectation: String, actual: String) : ParserError("Unexpected input. Expected $expectation. Input $actual")
