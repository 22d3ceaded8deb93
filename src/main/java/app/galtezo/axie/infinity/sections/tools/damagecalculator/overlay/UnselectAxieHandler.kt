/*
 * Sends UnSelectAxie with the given axie to the damage calculator view store, as the counterpart
 * of the select handler.
 */
package app.galtezo.axie.infinity.sections.tools.damagecalculator.overlay

import app.galtezo.axie.infinity.common.damagecalculator.domain.DamageCalculatorAction
import app.galtezo.axie.infinity.common.damagecalculator.domain.DamageCalculatorState
import app.galtezo.axie.infinity.common.damagecalculator.domain.models.DamageCalculatorAxie

import com.galtezo.mgframework.compose.architecture.ViewStore

internal class UnselectAxieHandler(
    private val viewStore: ViewStore<DamageCalculatorState, DamageCalculatorAction>
) : (DamageCalculatorAxie) -> Unit {

    /**
     * Each call sends one action and keeps no state, so the store decides what unselecting
     * changes.
     */
    override fun invoke(it: DamageCalculatorAxie) {
        viewStore.send(DamageCalculatorAction.UnSelectAxie(it))
    }
}
