/*
 * Chooses what the axie search area shows. When the search state or its profile section is
 * missing, it shows an empty placeholder; otherwise it shows the search content bound to
 * searchStore through IfStore.
 */
package app.galtezo.axie.infinity.sections.tools.damagecalculator.overlay

import androidx.compose.runtime.Composable

import app.galtezo.axie.infinity.common.damagecalculator.domain.SearchAxieDamageCalculatorAction
import app.galtezo.axie.infinity.common.damagecalculator.domain.SearchAxieDamageCalculatorState

import com.galtezo.mgframework.architecture.Store
import com.galtezo.mgframework.compose.architecture.IfStore
import com.galtezo.mgframework.compose.architecture.ViewStore

internal class SearchAxieContent(
    private val searchStore: Store<SearchAxieDamageCalculatorState?, SearchAxieDamageCalculatorAction>
) : @Composable (ViewStore<SearchAxieDamageCalculatorState?, SearchAxieDamageCalculatorAction>) -> Unit {

    @Composable
    override fun invoke(
        viewStore: ViewStore<SearchAxieDamageCalculatorState?, SearchAxieDamageCalculatorAction>
    ) {
        // A null outer state also reaches the null branch, because the safe call yields null.
        when (viewStore.state?.axieProfileState) {
            null -> {
                EmptyAxiesContent()
            }
            else -> {
                // IfStore receives searchStore rather than the viewStore passed in, so the content
                // shown follows that store's state.
                IfStore(
                    store = searchStore,
                    content = ComposableSingletonsDamageCalculatorOverlayContentKt.lambda_1
                )
            }
        }
    }
}
