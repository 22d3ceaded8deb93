/*
 * Packages the clear-selection intent as a no-argument callback that sends it to the damage
 * calculator store, tagged with the overlay value of the analytics event format.
 */
package app.galtezo.axie.infinity.sections.tools.damagecalculator.overlay

import app.galtezo.axie.infinity.common.damagecalculator.analytics.DamageCalculatorEvent
import app.galtezo.axie.infinity.common.damagecalculator.domain.DamageCalculatorAction
import app.galtezo.axie.infinity.common.damagecalculator.domain.DamageCalculatorState
import com.galtezo.mgframework.architecture.Store

internal class ClearSelectionAction(
    private val store: Store<DamageCalculatorState, DamageCalculatorAction>
) : () -> Unit {
    override fun invoke() {
        store.send(
            DamageCalculatorAction.ClearSelection(
                format = DamageCalculatorEvent.Format.Overlay
            )
        )
    }
}
