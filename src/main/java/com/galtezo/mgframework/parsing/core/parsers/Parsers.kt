/*
 * Empty object used as the receiver for parser factory extensions such as literal, optional and
 * oneOf.
 */
package com.galtezo.mgframework.parsing.core.parsers

object Parsers
