/*
 * Sends a RemoveAxie action that carries the given axie to the damage calculator view store.
 */
package app.galtezo.axie.infinity.sections.tools.damagecalculator.overlay

import app.galtezo.axie.infinity.common.damagecalculator.domain.DamageCalculatorAction
import app.galtezo.axie.infinity.common.damagecalculator.domain.DamageCalculatorState
import app.galtezo.axie.infinity.common.damagecalculator.domain.models.DamageCalculatorAxie

import com.galtezo.mgframework.compose.architecture.ViewStore

internal class RemoveAxieHandler(
    private val viewStore: ViewStore<DamageCalculatorState, DamageCalculatorAction>
) : (DamageCalculatorAxie) -> Unit {

    /**
     * The axie is passed on as received. How it is matched for removal depends on how the store
     * handles RemoveAxie.
     */
    override fun invoke(it: DamageCalculatorAxie) {
        viewStore.send(DamageCalculatorAction.RemoveAxie(it))
    }
}
