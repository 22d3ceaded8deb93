/*
 * Singleton parser error reporting input that remains unconsumed.
 */
package com.galtezo.mgframework.parsing.core.errors

object UnfinishedInputError : ParserError("There is still input to be consumed")
