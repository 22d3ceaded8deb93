/*
 * Pulls the child search action out of a parent action, which is the reverse direction of the
 * Prism.
 */
package app.galtezo.axie.infinity.sections.tools.damagecalculator.filledDamageCalculator

import app.galtezo.axie.infinity.common.damagecalculator.domain.DamageCalculatorAction
import app.galtezo.axie.infinity.common.damagecalculator.domain.SearchAxieDamageCalculatorAction

internal object UnwrapSearchAxieAction : (DamageCalculatorAction) -> SearchAxieDamageCalculatorAction? {
    /**
     * Any parent action that is not SearchAxie gives null, which marks it as not belonging to the
     * search page.
     */
    override fun invoke(action: DamageCalculatorAction) = (action as? DamageCalculatorAction.SearchAxie)?.action
}
