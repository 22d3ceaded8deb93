/*
 * Adds the axies the user picked from the linked profile. If no search is open, it only toggles
 * edit mode. Otherwise it builds a full search state from the partial one plus the profile's
 * axies, collects the selected ones in their chosen order and sends them in one AddAxies action.
 */
package app.galtezo.axie.infinity.sections.tools.damagecalculator.overlay

import app.galtezo.axie.infinity.common.damagecalculator.domain.DamageCalculatorAction
import app.galtezo.axie.infinity.common.damagecalculator.domain.DamageCalculatorState
import app.galtezo.axie.infinity.common.damagecalculator.domain.SearchAxieDamageCalculatorAction
import app.galtezo.axie.infinity.common.damagecalculator.domain.SearchAxieDamageCalculatorState
import app.galtezo.axie.infinity.common.damagecalculator.domain.ProfileAxies
import app.galtezo.axie.infinity.common.damagecalculator.domain.models.toDamageCalculatorAxie
import app.galtezo.axie.infinity.common.player.domain.models.PlayerAxie

import com.galtezo.mgframework.architecture.Lens
import com.galtezo.mgframework.compose.architecture.ViewStore

internal class AddAxiesFromProfileHandler(
    private val viewStore: ViewStore<DamageCalculatorState, DamageCalculatorAction>
) : () -> Unit {

    override fun invoke() {
        // With no open search there is nothing to add, so edit mode is switched instead.
        if (viewStore.state.searchAxieState == null) {
            viewStore.send(DamageCalculatorAction.ChangeEditMode)
        } else {
            // Combines the partial search state with the axies of the linked profile
            val searchAxie = Lens<DamageCalculatorState, SearchAxieDamageCalculatorState?>(
                { globalState ->
                    globalState.searchAxieState?.let { searchAxieState ->
                        val profileAxieList = when (val profileAxies = globalState.profileAxies) {
                            is ProfileAxies.Linked -> profileAxies.axies.getOrNull()
                            ProfileAxies.ProfileNotLinked -> null
                        }
                        SearchAxieDamageCalculatorState(
                            profileAxieList?.filterIsInstance<PlayerAxie>(),
                            searchAxieState.selectedAxiesFromProfile,
                            searchAxieState.axieByIdState,
                            searchAxieState.activeSearchType
                        )
                    }
                },
                { source, state ->
                    source.copy(searchAxieState = state?.toPartialState())
                }
            ).get(viewStore.state)

            // For example, selected axies at positions 2 and 0 plus one unselected axie give two
            // items, ordered 0 then 2. A selected axie whose selectedPosition is null throws at
            // !!.
            val selectedAxies = searchAxie?.axieProfileState?.axies
                ?.filter { it.isSelected }
                ?.sortedBy { it.selectedPosition!! }
                ?.map { it.playerAxie.toDamageCalculatorAxie() }

            // If no list is found, AddAxies is still sent, with an empty list.
            viewStore.send(
                DamageCalculatorAction.SearchAxie(
                    SearchAxieDamageCalculatorAction.AddAxies(selectedAxies ?: emptyList())
                )
            )
        }
    }
}
