package com.galtezo.mgframework.parsing.core.parsers

import com.galtezo.mgframework.parsing.core.Parser
import com.galtezo.mgframework.parsing.core.errors.UnexpectedInput

/**
 * Repeats element up to maximum times, folding each output into the accumulator. An element
 * failure ends the loop instead of failing; only falling short of minimum fails.
 */
class ManyParser<Input, Result, Output, SeparatorOutput>(
	private val element: Parser<Input, Output>,
	private val initialResult: Result,
	private val maximum: Int = Int.MAX_VALUE,
	private val minimum: Int = 0,
	private val separator: Parser<Input, SeparatorOutput>?,
	private val updateAccumulatingResult: (accumulatingResult: Result, nextElement: Output) -> Result
) : Parser<Input, Result> {

	override fun parse(input: Input): kotlin.Result<Pair<Result, Input>> {
		var accumulatingResult: Result = initialResult
		var totalAmount = 0
		var currentDropping: Input = input

		// Parsing the input as elements until it can't parse anymore or when reaches maximum
		while (totalAmount < maximum) {
			// Getting the next element and the rest of the input
			val (nextElement: Output, restOfInput: Input) = element.parse(currentDropping).getOrNull() ?: break
			// Parsing was successful, add the next element to the result
			accumulatingResult = updateAccumulatingResult(accumulatingResult, nextElement)
			totalAmount++
			// Parsing a separator
			val droppingAfterSeparator: Input = if (separator != null) {
				val separatorResult = separator.parse(restOfInput).getOrNull()
				// If separator is present and parsing failed, keep the rest after the element and break
				if (separatorResult == null) {
					// The input resumes right after the last element, so an unmatched separator is
					// left unconsumed.
					currentDropping = restOfInput
					break
				}
				separatorResult.second
			} else {
				restOfInput // If separator is absent, continue parsing
			}
			// Checking if the droppingAfterSeparator is the same as before
			// Or infinite loop will be caused
			if (droppingAfterSeparator == currentDropping) {
				// This is thrown rather than returned, so it leaves parse unless a caller wraps
				// the call in runCatching.
				throw InfiniteLoopParserError(droppingAfterSeparator.toString())
			} else {
				// A trailing separator stays consumed: if the next element fails, the loop breaks
				// with the input already past it.
				currentDropping = droppingAfterSeparator
			}
		}

		// With minimum 3 and 1 match this reads "2 more values of output". With minimum 1 and no
		// match it reads "1 value of output".
		if (totalAmount < minimum) return kotlin.Result.failure(UnexpectedInput(expectation = "${minimum - totalAmount} ${if (totalAmount == 0) "" else "more "}value${if (minimum - totalAmount != 1) "s" else ""} of output", actual = currentDropping.toString()))

		return kotlin.Result.success(accumulatingResult to currentDropping)
	}

	companion object {
		operator fun <Input, Output> invoke(
			element: Parser<Input, Output>,
			minimum: Int = 0,
			maximum: Int = Int.MAX_VALUE
		): Parser<Input, List<Output>> {
			// These factories always pass a separator, so the branch with no separator is reached
			// only through the primary constructor.
			return ManyParser(
				element = element,
				minimum = minimum,
				maximum = maximum,
				initialResult = emptyList(),
				separator = Parsers.always(Unit),
				updateAccumulatingResult = { acc: List<Output>, it -> acc.plus(it) }
			)
		}

		operator fun <Input, Output, SeparatorOutput> invoke(
			element: Parser<Input, Output>,
			minimum: Int = 0,
			maximum: Int = Int.MAX_VALUE,
			separator: Parser<Input, SeparatorOutput>
		): Parser<Input, List<Output>> {
			return ManyParser(
				element = element,
				minimum = minimum,
				maximum = maximum,
				initialResult = emptyList(),
				separator = separator,
				updateAccumulatingResult = { acc: List<Output>, it -> acc.plus(it) }
			)
		}

		operator fun <Input, Result, Output> invoke(
			element: Parser<Input, Output>,
			initialResult: Result,
			minimum: Int = 0,
			maximum: Int = Int.MAX_VALUE,
			updateAccumulatingResult: (accumulatingResult: Result, nextElement: Output) -> Result
		): Parser<Input, Result> {
			return ManyParser(
				element = element,
				minimum = minimum,
				maximum = maximum,
				initialResult = initialResult,
				separator = Parsers.always(Unit),
				updateAccumulatingResult = updateAccumulatingResult
			)
		}
	}
}
