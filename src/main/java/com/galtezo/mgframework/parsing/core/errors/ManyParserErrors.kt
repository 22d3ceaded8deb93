/*
 * Merges several errors' messages one per line; missing messages read "Unknown error".
 */
package com.galtezo.mgframework.parsing.core.errors

class ManyParserErrors(errors: List<Throwable>) :
    ParserError("Many errors encountered: \n${errors.joinToString("\n") { it.message ?: "Unknown error" }}")
