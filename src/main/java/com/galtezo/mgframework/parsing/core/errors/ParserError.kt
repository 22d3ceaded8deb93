/*
 * Base parser error; its optional description doubles as the Throwable message.
 */
package com.galtezo.mgframework.parsing.core.errors

open class ParserError(val description: String? = null) : Throwable(description)
