/*
 * Builds the search-axie page on a store scoped down from the full damage calculator store. The
 * Lens pairs SearchAxieGetter and SearchAxieSetter to read and write the search part of the state.
 * The Prism pairs WrapSearchAxieAction and UnwrapSearchAxieAction to move actions between the
 * child and parent action types.
 */
package app.galtezo.axie.infinity.sections.tools.damagecalculator.filledDamageCalculator

import app.galtezo.axie.infinity.common.damagecalculator.domain.DamageCalculatorAction
import app.galtezo.axie.infinity.common.damagecalculator.domain.DamageCalculatorState
import app.galtezo.axie.infinity.common.damagecalculator.domain.PartialSearchAxieDamageCalculatorState
import app.galtezo.axie.infinity.sections.tools.damagecalculator.searchAxieDamageCalculator.SearchAxieDamageCalculatorPage

import com.galtezo.mgframework.architecture.Lens
import com.galtezo.mgframework.architecture.Prism
import com.galtezo.mgframework.architecture.Store
import com.galtezo.mgframework.compose.architecture.Binding

internal class SearchAxieBindingFactory(
    private val store: Store<DamageCalculatorState, DamageCalculatorAction>
) : (
    Binding<Boolean>,
    Binding<PartialSearchAxieDamageCalculatorState>
) -> SearchAxieDamageCalculatorPage {
    /**
     * Each call builds a new page and a new derived store, and passes the navigation binding
     * through as the page's back-navigation binding.
     */
    override fun invoke(
        navigation: Binding<Boolean>,
        item: Binding<PartialSearchAxieDamageCalculatorState>
    ) = SearchAxieDamageCalculatorPage(
        // Scopes the store to the search-axie state and its wrapped actions
        store = store
            .derived(
                Lens(SearchAxieGetter, SearchAxieSetter),
                Prism(WrapSearchAxieAction, UnwrapSearchAxieAction)
            ),
        backNavigationBinding = navigation
    )
}
