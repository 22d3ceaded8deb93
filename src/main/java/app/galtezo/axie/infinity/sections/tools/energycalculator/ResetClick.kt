/*
 * Dispatches the reset action to the calculator store, tagged with the in-app format, each time
 * the callback is invoked.
 */
package app.galtezo.axie.infinity.sections.tools.energycalculator

import app.galtezo.axie.infinity.calculator.analytics.CalculatorEvent
import app.galtezo.axie.infinity.calculator.ourRedux.EnergyCalculatorAction
import app.galtezo.axie.infinity.calculator.ourRedux.EnergyCalculatorState

import com.galtezo.mgframework.architecture.Store

// Compose callback
internal class ResetClick(
    private val store: Store<EnergyCalculatorState, EnergyCalculatorAction>,
) : () -> Unit {
    /**
     * The format travels inside the action, and this class always sets it to InApp, so it cannot
     * send any other format.
     */
    override fun invoke() {
        store.send(EnergyCalculatorAction.Reset(CalculatorEvent.Format.InApp))
    }
}
