/*
 * Sends GoAddAxie to the damage calculator view store when invoked. The handler takes no input and
 * holds no state beyond that store.
 */
package app.galtezo.axie.infinity.sections.tools.damagecalculator.overlay

import app.galtezo.axie.infinity.common.damagecalculator.domain.DamageCalculatorAction
import app.galtezo.axie.infinity.common.damagecalculator.domain.DamageCalculatorState

import com.galtezo.mgframework.compose.architecture.ViewStore

internal class GoAddAxieHandler(
    private val viewStore: ViewStore<DamageCalculatorState, DamageCalculatorAction>
) : () -> Unit {

    override fun invoke() {
        viewStore.send(DamageCalculatorAction.GoAddAxie)
    }
}
