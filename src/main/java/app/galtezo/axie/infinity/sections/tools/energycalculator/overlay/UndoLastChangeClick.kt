/*
 * Click handler that sends UndoLastChange to the energy calculator store; it keeps no state
 * besides the store.
 */
package app.galtezo.axie.infinity.sections.tools.energycalculator.overlay

import app.galtezo.axie.infinity.calculator.ourRedux.EnergyCalculatorAction
import app.galtezo.axie.infinity.calculator.ourRedux.EnergyCalculatorState
import com.galtezo.mgframework.compose.architecture.ViewStore

/**
 * As a Function0<Unit>, an instance can be passed directly as an onClick callback.
 */
internal class UndoLastChangeClick(
    private val store: ViewStore<EnergyCalculatorState, EnergyCalculatorAction>
) : Function0<Unit> {
    override fun invoke() {
        store.send(EnergyCalculatorAction.UndoLastChange)
    }
}
