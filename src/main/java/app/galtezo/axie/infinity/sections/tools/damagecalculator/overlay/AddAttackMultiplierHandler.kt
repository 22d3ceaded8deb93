/*
 * Forwards a request to add an attack multiplier for one axie's card to the damage calculator
 * store as a single AddAttackMultiplier action.
 */
package app.galtezo.axie.infinity.sections.tools.damagecalculator.overlay

import app.galtezo.axie.infinity.common.damagecalculator.domain.DamageCalculatorAction
import app.galtezo.axie.infinity.common.damagecalculator.domain.DamageCalculatorState
import app.galtezo.axie.infinity.common.damagecalculator.domain.models.DamageCalculatorCardDamage

import com.galtezo.mgframework.architecture.Store

internal class AddAttackMultiplierHandler(
    private val store: Store<DamageCalculatorState, DamageCalculatorAction>
) : (String, DamageCalculatorCardDamage) -> Unit {

    /**
     * The string becomes axieId and the card becomes axieAbility. The handler keeps no state, so
     * any effect comes from how the store handles the action.
     */
    override fun invoke(id: String, card: DamageCalculatorCardDamage) {
        store.send(
            DamageCalculatorAction.AddAttackMultiplier(
                axieId = id,
                axieAbility = card
            )
        )
    }
}
