/*
 * Writes a search-axie state back into the full state by storing its partial form, and copies
 * every other field from the source.
 */
package app.galtezo.axie.infinity.sections.tools.damagecalculator.filledDamageCalculator

import app.galtezo.axie.infinity.common.damagecalculator.domain.DamageCalculatorState
import app.galtezo.axie.infinity.common.damagecalculator.domain.SearchAxieDamageCalculatorState

internal object SearchAxieSetter : (DamageCalculatorState, SearchAxieDamageCalculatorState?) -> DamageCalculatorState {
    /**
     * A null state clears the search part.
     */
    override fun invoke(
        source: DamageCalculatorState,
        state: SearchAxieDamageCalculatorState?
    ) = source.copy(searchAxieState = state?.toPartialState())
}
