/*
 * Sends a next-round action tagged with the overlay format, then holds a shared flag true for one
 * second on the given coroutine scope.
 */
package app.galtezo.axie.infinity.sections.tools.energycalculator.overlay

import androidx.compose.runtime.MutableState

import app.galtezo.axie.infinity.calculator.analytics.CalculatorEvent
import app.galtezo.axie.infinity.calculator.ourRedux.EnergyCalculatorAction
import app.galtezo.axie.infinity.calculator.ourRedux.EnergyCalculatorState

import com.galtezo.mgframework.compose.architecture.ViewStore

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class NextRoundAction(
    private val store: ViewStore<EnergyCalculatorState, EnergyCalculatorAction>,
    private val scope: CoroutineScope,
    private val showNextRound: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        store.send(EnergyCalculatorAction.NextRound(CalculatorEvent.Format.Overlay))
        // The flag is toggled in a launched coroutine so invoke returns at once. If invoke runs
        // twice within a second, the first reset clears the flag early.
        scope.launch {
            showNextRound.value = true
            delay(1000L)
            showNextRound.value = false
        }
    }
}
