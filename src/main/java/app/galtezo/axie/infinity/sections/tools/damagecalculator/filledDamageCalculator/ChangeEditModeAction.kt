/*
 * Wraps the damage calculator store in a no-argument callback that sends one edit-mode action each
 * time it is called.
 */
package app.galtezo.axie.infinity.sections.tools.damagecalculator.filledDamageCalculator

import app.galtezo.axie.infinity.common.damagecalculator.domain.DamageCalculatorAction
import app.galtezo.axie.infinity.common.damagecalculator.domain.DamageCalculatorState

import com.galtezo.mgframework.architecture.Store

internal class ChangeEditModeAction(
    private val store: Store<DamageCalculatorState, DamageCalculatorAction>
) : () -> Unit {
    /**
     * Sends the same ChangeEditMode action object on every call; the store handles what changes.
     */
    override fun invoke() = store.send(DamageCalculatorAction.ChangeEditMode)
}
