/*
 * Renders the landscape overlay body from the damage calculator state, choosing between axie
 * search and the card calculator on each composition. When a search is active, it builds a lens
 * and prism that narrow the shared store to the search feature, and hands the derived store to
 * SearchAxieContent. Otherwise it gives OverlayMiddleContent callbacks that each forward a
 * DamageCalculatorAction to the same store, along with the subscription flag and paywall opener
 * passed in at construction.
 */
package app.galtezo.axie.infinity.sections.tools.damagecalculator.overlay

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

import app.galtezo.axie.infinity.common.damagecalculator.analytics.DamageCalculatorEvent
import app.galtezo.axie.infinity.common.damagecalculator.domain.DamageCalculatorAction
import app.galtezo.axie.infinity.common.damagecalculator.domain.DamageCalculatorState
import app.galtezo.axie.infinity.common.damagecalculator.domain.ProfileAxies
import app.galtezo.axie.infinity.common.damagecalculator.domain.SearchAxieDamageCalculatorAction
import app.galtezo.axie.infinity.common.damagecalculator.domain.SearchAxieDamageCalculatorState
import app.galtezo.axie.infinity.common.player.domain.models.PlayerAxie

import com.galtezo.mgframework.architecture.Lens
import com.galtezo.mgframework.architecture.Prism
import com.galtezo.mgframework.architecture.Store
import com.galtezo.mgframework.compose.architecture.ViewStore
import com.galtezo.mgframework.compose.architecture.WithViewStore

class OverlayContentLandscapeContent(
    private val viewStore: ViewStore<DamageCalculatorState, DamageCalculatorAction>,
    private val store: Store<DamageCalculatorState, DamageCalculatorAction>,
    private val isSubscriptionActive: Boolean,
    private val openPaywall: () -> Unit,
) {

    @Composable
    operator fun invoke(data: AnimatedVisibilityScope) {
        val state = viewStore.state

        // A non-null searchAxieState is what switches the overlay into search mode; once the store
        // clears it, the calculator view comes back.
        if (state.searchAxieState != null) {
            // Scopes the calculator state down to the axie search state, only linked profile axies are offered.
            val lens = Lens<DamageCalculatorState, SearchAxieDamageCalculatorState?>(
                { globalState ->
                    globalState.searchAxieState?.let { searchAxieState ->
                        SearchAxieDamageCalculatorState(
                            profileAxies = when (val axies = globalState.profileAxies) {
                                is ProfileAxies.Linked -> axies.axies.getOrNull()?.filterIsInstance<PlayerAxie>()
                                // An unlinked profile and a Linked value whose getOrNull is null
                                // both give null profile axies; filterIsInstance keeps only
                                // PlayerAxie entries.
                                ProfileAxies.ProfileNotLinked -> null
                            },
                            selectedAxiesFromProfile = searchAxieState.selectedAxiesFromProfile,
                            axieByIdState = searchAxieState.axieByIdState,
                            activeSearchType = searchAxieState.activeSearchType,
                        )
                    }
                },
                { source, searchAxieState ->
                    source.copy(searchAxieState = searchAxieState?.toPartialState())
                },
            )

            // Child actions are wrapped as SearchAxie on the way up, and any parent action that is
            // not SearchAxie extracts to null.
            val prism = Prism<DamageCalculatorAction, SearchAxieDamageCalculatorAction>(
                { action -> DamageCalculatorAction.SearchAxie(action) },
                { action -> (action as? DamageCalculatorAction.SearchAxie)?.action },
            )

            // The lens setter writes back only searchAxieState via toPartialState, so the
            // profileAxies computed in the getter never change the parent state.
            val searchAxieStore = store.derived(lens, prism)
            WithViewStore(searchAxieStore) {
                SearchAxieContent(searchAxieStore)(this)
            }
        } else {
            // Card selection is sent with the Overlay format from DamageCalculatorEvent.
            OverlayMiddleContent(
                store = store,
                addDamageMultiplier = AddAttackMultiplierHandler(store),
                removeDamageMultiplier = { id, card ->
                    store.send(DamageCalculatorAction.RemoveAttackMultiplier(id, card))
                },
                changeApplyDamageBonus = { id, card ->
                    store.send(
                        DamageCalculatorAction.ChangeApplyCardBonusesV2(id, card)
                    )
                },
                isSubscriptionActive = isSubscriptionActive,
                selectCard = { ability ->
                    store.send(
                        DamageCalculatorAction.SelectCard(
                            ability,
                            DamageCalculatorEvent.Format.Overlay,
                        )
                    )
                },
                openPaywall = openPaywall,
            )
        }
    }
}
