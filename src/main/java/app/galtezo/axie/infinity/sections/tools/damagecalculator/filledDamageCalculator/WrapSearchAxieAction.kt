/*
 * Wraps each search-page action in DamageCalculatorAction.SearchAxie so that actions sent through
 * the scoped store reach the full damage calculator store.
 */
package app.galtezo.axie.infinity.sections.tools.damagecalculator.filledDamageCalculator

import app.galtezo.axie.infinity.common.damagecalculator.domain.DamageCalculatorAction
import app.galtezo.axie.infinity.common.damagecalculator.domain.SearchAxieDamageCalculatorAction

internal object WrapSearchAxieAction : (SearchAxieDamageCalculatorAction) -> DamageCalculatorAction {
    override fun invoke(it: SearchAxieDamageCalculatorAction) = DamageCalculatorAction.SearchAxie(it)
}
