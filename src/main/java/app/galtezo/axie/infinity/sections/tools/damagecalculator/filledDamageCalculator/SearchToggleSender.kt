/*
 * Maps a boolean search toggle to store actions: true opens the add-axie flow, and false clears
 * the search state.
 */
package app.galtezo.axie.infinity.sections.tools.damagecalculator.filledDamageCalculator

import app.galtezo.axie.infinity.common.damagecalculator.domain.DamageCalculatorAction
import app.galtezo.axie.infinity.common.damagecalculator.domain.DamageCalculatorState

import com.galtezo.mgframework.compose.architecture.ViewStore

internal class SearchToggleSender(
    private val store: ViewStore<DamageCalculatorState, DamageCalculatorAction>
) : (Boolean) -> Unit {
    override fun invoke(isEnabled: Boolean) {
        // Sends exactly one action per call, so passing the same value twice sends the same action
        // twice.
        if (isEnabled) store.send(DamageCalculatorAction.GoAddAxie)
        else store.send(DamageCalculatorAction.ClearSearchState)
    }
}
