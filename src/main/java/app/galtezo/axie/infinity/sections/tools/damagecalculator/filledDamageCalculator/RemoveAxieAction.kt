/*
 * Turns a chosen calculator axie into a RemoveAxie action sent to the damage calculator store, so
 * it can be passed around as a one-argument callback.
 */
package app.galtezo.axie.infinity.sections.tools.damagecalculator.filledDamageCalculator

import app.galtezo.axie.infinity.common.damagecalculator.domain.DamageCalculatorAction
import app.galtezo.axie.infinity.common.damagecalculator.domain.DamageCalculatorState
import app.galtezo.axie.infinity.common.damagecalculator.domain.models.DamageCalculatorAxie

import com.galtezo.mgframework.architecture.Store

internal class RemoveAxieAction(
    private val store: Store<DamageCalculatorState, DamageCalculatorAction>
) : (DamageCalculatorAxie) -> Unit {
    /**
     * The given axie is placed in the action unchanged; whether it is in the state is left to the
     * store.
     */
    override fun invoke(it: DamageCalculatorAxie) =
        store.send(DamageCalculatorAction.RemoveAxie(axie = it))
}
