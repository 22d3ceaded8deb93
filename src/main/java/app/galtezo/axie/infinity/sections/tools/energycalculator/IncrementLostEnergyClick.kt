/*
 * Adapts the calculator store into a no-argument function that dispatches one fixed action each
 * time it is called.
 */
package app.galtezo.axie.infinity.sections.tools.energycalculator

import app.galtezo.axie.infinity.calculator.ourRedux.EnergyCalculatorAction
import app.galtezo.axie.infinity.calculator.ourRedux.EnergyCalculatorState

import com.galtezo.mgframework.architecture.Store

// Compose callback
internal class IncrementLostEnergyClick(
    private val store: Store<EnergyCalculatorState, EnergyCalculatorAction>,
) : () -> Unit {
    /**
     * Holds no count of its own, so every call sends the identical action object.
     */
    override fun invoke() {
        store.send(EnergyCalculatorAction.IncrementLostEnergy)
    }
}
