/*
 * Reads a decimal number with an optional sign, fraction and exponent from the start of a string,
 * splitting it into parts while advancing a local copy of the input. The parts are rebuilt into a
 * normalized literal and converted with toFloat(), and the text that was not consumed is returned
 * as the rest. runCatching turns any exception from the conversion into a failure.
 */
package com.galtezo.mgframework.parsing.core.parsers

import com.galtezo.mgframework.parsing.core.Parser

class FloatParser() : Parser<String, Float> {
    override fun parse(input: String): Result<Pair<Float, String>> {
        return runCatching {
            // Shadows the parameter so each stage can drop what it consumed; the final value
            // becomes the returned rest.
            var input = input
            val isNegative = input.startsWith("-").also { startsWithMinus ->
                if (startsWithMinus) { input = input.drop(1) }
            }
            if (!isNegative && input.startsWith("+")) {
                input = input.drop(1)
            }
            val integerPart = input.takeWhile(Char::isDigit).also { integerPart ->
                input = input.drop(integerPart.length)
            }
            // Default keeps the rebuilt literal well formed when digits precede an absent fraction.
            var fractionalPart = if (integerPart.isEmpty()) "" else "0"
            if (input.startsWith(".")) {
                val fractionalPartRaw = input.drop(1).also {
                    input = it
                }
                fractionalPart = fractionalPartRaw.takeWhile(Char::isDigit).also { fractionalPartStr ->
                    input = fractionalPartRaw.drop(fractionalPartStr.length)
                }
            }

            // The exponent defaults to "0", so "5" is rebuilt as "+5.0e0" and converts to 5.0.
            var exponentPart = "0"
            if (input.startsWith("e", ignoreCase = true)) {
                input = input.drop(1)
                val negativeExponent = input.startsWith("-").also { startsWithMinus ->
                    if (startsWithMinus) { input = input.drop(1) }
                }
                if (!negativeExponent && input.startsWith("+")) {
                    input = input.drop(1)
                }
                exponentPart = input.takeWhile(Char::isDigit).also { e ->
                    input = input.drop(e.length)
                }
                // The exponent sign is always written out, so "e3" becomes "+3" and "E-3" becomes
                // "-3".
                exponentPart = exponentPart.let { if (negativeExponent) { "-" + it } else { "+" + it } }
            }

            // Rebuild a normalized literal such as "+12.5e-3" for toFloat()
            var output = ""
            if (isNegative) {
                output += "-"
            } else {
                output += "+"
            }
            output += "$integerPart.${fractionalPart}e$exponentPart"

            // For "-12.5e-3rest" the sign is negative, the integer part "12", the fraction "5" and
            // the exponent "-3", so "-12.5e-3" converts to -0.0125 with rest "rest". Input with no
            // digits, such as "abc", builds "+.e0", and toFloat() throws, so the result is a
            // failure.
            return Result.success(output.toFloat() to input)
        }
    }

}
