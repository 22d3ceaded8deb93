/*
 * Click handler for the overlay reset action: it sends a Reset action tagged with the Overlay
 * format to the store, then clears the shared showResetCombat flag from a coroutine.
 */
package app.galtezo.axie.infinity.sections.tools.energycalculator.overlay

import androidx.compose.runtime.MutableState
import app.galtezo.axie.infinity.calculator.analytics.CalculatorEvent
import app.galtezo.axie.infinity.calculator.ourRedux.EnergyCalculatorAction
import app.galtezo.axie.infinity.calculator.ourRedux.EnergyCalculatorState
import com.galtezo.mgframework.compose.architecture.ViewStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Implementing Function0<Unit> lets an instance be passed wherever a () -> Unit callback is
 * expected.
 */
internal class ResetOverlayClick(
    private val store: ViewStore<EnergyCalculatorState, EnergyCalculatorAction>,
    private val coroutineScope: CoroutineScope,
    private val showResetCombat: MutableState<Boolean>
) : Function0<Unit> {
    /**
     * launch only schedules the flag change, so the prompt may close after invoke returns.
     */
    override fun invoke() {
        store.send(EnergyCalculatorAction.Reset(CalculatorEvent.Format.Overlay))
        // Dismiss the reset prompt
        coroutineScope.launch { showResetCombat.value = false }
    }
}
