/*
 * Returns the stored partial search state as it is, which shows whether a search is open without
 * building the full state that SearchAxieGetter assembles.
 */
package app.galtezo.axie.infinity.sections.tools.damagecalculator.filledDamageCalculator

import app.galtezo.axie.infinity.common.damagecalculator.domain.DamageCalculatorState
import app.galtezo.axie.infinity.common.damagecalculator.domain.PartialSearchAxieDamageCalculatorState

internal object SearchAxieStateSelector : (DamageCalculatorState) -> PartialSearchAxieDamageCalculatorState? {
    override fun invoke(it: DamageCalculatorState) = it.searchAxieState
}
