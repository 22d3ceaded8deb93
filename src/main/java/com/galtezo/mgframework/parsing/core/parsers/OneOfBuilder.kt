/*
 * Receiver for oneOf blocks; each parser call registers one alternative, kept in call order.
 */
package com.galtezo.mgframework.parsing.core.parsers

import com.galtezo.mgframework.parsing.core.Parser

interface OneOfBuilder<I, O> {
	fun parser(block: () -> Parser<I, O>)
}
