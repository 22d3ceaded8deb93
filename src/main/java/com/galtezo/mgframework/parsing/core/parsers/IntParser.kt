/*
 * Reads an optionally signed decimal integer from the start of a string and returns it with the
 * unread remainder; runCatching turns any exception raised while parsing into a failed Result.
 */
package com.galtezo.mgframework.parsing.core.parsers

import com.galtezo.mgframework.parsing.core.Parser

class IntParser : Parser<String, Int> {
	override fun parse(input: String): Result<Pair<Int, String>> {
		return runCatching {
			var defaultInput: String = input
			// Only one leading sign is stripped and remembered; for "-42abc" the digit run "42" is
			// taken and "abc" is returned as the rest.
			val isNegative: Boolean = if (defaultInput.startsWith("-")) {
				defaultInput = defaultInput.drop(1)
				true
			} else if (defaultInput.startsWith("+")) {
				defaultInput = defaultInput.drop(1)
				false
			} else false

			val intString: String = run {
				val indexFirstNotDigit: Int? = run {
					for (i: Int in defaultInput.indices) {
						if (!defaultInput[i].isDigit()) return@run i
					}
					null
				}
				return@run if (indexFirstNotDigit != null) defaultInput.substring(
					startIndex = 0,
					endIndex = indexFirstNotDigit
				) else defaultInput
			}

			val remaining: String = defaultInput.drop(intString.length)
			// The sign is put back before parseInt, so a value outside the Int range throws and
			// becomes a failure.
			val int: Int = Integer.parseInt(if (isNegative) "-$intString" else intString)
			int to remaining
		}
	}
}
