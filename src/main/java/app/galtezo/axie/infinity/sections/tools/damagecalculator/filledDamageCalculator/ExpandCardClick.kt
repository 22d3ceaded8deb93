/*
 * Click handler that switches a card's expanded state, choosing the action from the isExpanded
 * flag fixed when the handler is built.
 */
package app.galtezo.axie.infinity.sections.tools.damagecalculator.filledDamageCalculator

import app.galtezo.axie.infinity.common.damagecalculator.domain.DamageCalculatorAction
import app.galtezo.axie.infinity.common.damagecalculator.domain.DamageCalculatorState
import app.galtezo.axie.infinity.common.damagecalculator.domain.models.DamageCalculatorAxie
import app.galtezo.axie.infinity.common.damagecalculator.domain.models.DamageCalculatorCardDamage

import com.galtezo.mgframework.architecture.Store

internal class ExpandCardClick(
    private val store: Store<DamageCalculatorState, DamageCalculatorAction>,
    private val isExpanded: Boolean,
    private val card: DamageCalculatorCardDamage,
    private val axieDamage: DamageCalculatorAxie,
) : () -> Unit {
    override fun invoke() {
        // An expanded card sends UnSelectExpandCard, which names no card; otherwise
        // SelectExpandCard carries the card with its axie. The flag is captured once, so a handler
        // built before a state change sends the old choice.
        store.send(
            if (isExpanded) {
                DamageCalculatorAction.UnSelectExpandCard
            } else {
                DamageCalculatorAction.SelectExpandCard(
                    card,
                    axieDamage,
                )
            },
        )
    }
}
