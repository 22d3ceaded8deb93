/*
 * Adapts a view store into a no-argument callback: each call sends one gained-energy decrement
 * action, so a button can hold it without knowing the store.
 */
package app.galtezo.axie.infinity.sections.tools.energycalculator.overlay

import app.galtezo.axie.infinity.calculator.ourRedux.EnergyCalculatorAction
import app.galtezo.axie.infinity.calculator.ourRedux.EnergyCalculatorState

import com.galtezo.mgframework.compose.architecture.ViewStore

internal class DecrementGainedEnergyAction(
    private val store: ViewStore<EnergyCalculatorState, EnergyCalculatorAction>
) : () -> Unit {
    override fun invoke() {
        store.send(EnergyCalculatorAction.DecrementGainedEnergy)
    }
}
