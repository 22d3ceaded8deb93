/*
 * Draws the lost-energy counter from the store's current state. It reads the lost count, works out
 * whether each button is enabled, and passes decrement and increment callbacks built on the same
 * store to the shared vertical counter.
 */
package app.galtezo.axie.infinity.sections.tools.energycalculator.overlay

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

import app.galtezo.axie.infinity.calculator.ourRedux.EnergyCalculatorAction
import app.galtezo.axie.infinity.calculator.ourRedux.EnergyCalculatorState
import app.galtezo.axie.infinity.common.resources.MR
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoColor
import app.galtezo.axie.infinity.modules.compose.designsystem.getStringResource

import com.galtezo.mgframework.compose.architecture.ViewStore

internal class LostEnergyCounter(
    private val store: ViewStore<EnergyCalculatorState, EnergyCalculatorAction>,
    private val scale: Float,
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // Makes the animated visibility scope the receiver, so the counter can be called inside
        // it.
        with(scope) {
            // Both buttons are bounded to 0..10. At a count of 0 only increment is enabled, at 10
            // only decrement is enabled, and at 7 both are enabled. New action objects are built
            // on every composition.
            VerticalOverlayCounter(
                title = getStringResource(MR.strings.energyCalculator_LostEnergy),
                count = store.state.lostEnergy,
                isDecrementEnabled = store.state.lostEnergy > 0,
                isIncrementEnabled = store.state.lostEnergy < 10,
                scale = scale,
                textColor = GaltezoColor.negative,
                decrementCounter = DecrementLostEnergyAction(store),
                incrementCounter = IncrementLostEnergyAction(store)
            )
        }
    }
}
