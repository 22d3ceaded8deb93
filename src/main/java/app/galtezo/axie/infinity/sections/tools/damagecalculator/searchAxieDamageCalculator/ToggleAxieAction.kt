/*
 * Callback that sends a Toggle action carrying a fixed position to one axie's view store each time
 * it is invoked.
 */
package app.galtezo.axie.infinity.sections.tools.damagecalculator.searchAxieDamageCalculator

import app.galtezo.axie.infinity.common.damagecalculator.domain.SelectablePlayerAxie
import app.galtezo.axie.infinity.common.damagecalculator.domain.SelectablePlayerAxieAction

import com.galtezo.mgframework.compose.architecture.ViewStore

private class ToggleAxieAction(
    private val viewStore: ViewStore<SelectablePlayerAxie, SelectablePlayerAxieAction>,
    private val nextPosition: Int,
): () -> Unit {

    override fun invoke() {
        viewStore.send(SelectablePlayerAxieAction.Toggle(nextPosition))
    }
}
