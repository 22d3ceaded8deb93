/*
 * Singleton parser error reporting no input left to parse.
 */
package com.galtezo.mgframework.parsing.core.errors

object EndOfInputError : ParserError("No more input to parse")
