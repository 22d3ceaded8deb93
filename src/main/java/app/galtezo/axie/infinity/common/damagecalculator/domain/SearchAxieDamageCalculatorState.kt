/*
 * Holds the state for choosing axies for the damage calculator, either from the player's profile
 * or by id, and reduces its actions. Profile choices are stored only as a map from axie id to
 * chosen position, and they are rebuilt into selectable rows on each read. The lenses let each
 * search mode's own reducer work on its slice of the state. In either mode, confirming the add
 * emits an AddAxies effect carrying the converted axies, which this reducer itself leaves
 * unhandled.
 */
package app.galtezo.axie.infinity.common.damagecalculator.domain

import app.galtezo.axie.infinity.common.player.domain.models.PlayerAxie
import com.galtezo.mgframework.architecture.Lens
import app.galtezo.axie.infinity.common.axie.data.models.AxieInfo
import app.galtezo.axie.infinity.common.damagecalculator.domain.models.toDamageCalculatorAxie
import app.galtezo.axie.infinity.common.profile.domain.AxieByIdResource
import app.galtezo.axie.infinity.common.utils.identity
import com.galtezo.mgframework.architecture.Effect
import com.galtezo.mgframework.architecture.Reducer

/**
 * A null profileAxies means no profile list is present, and then axieProfileState is null as well.
 */
data class SearchAxieDamageCalculatorState(
    val profileAxies: List<PlayerAxie>? = null,
    val selectedAxiesFromProfile: Map<String, Int> = emptyMap(),
    val axieByIdState: SearchAxiesByIdState = SearchAxiesByIdState(),
    val activeSearchType: ActiveSearchType = ActiveSearchType.FromProfile
) {

    // Axies
    val axieProfileState: SearchAxiesFromProfileState?
        get() = profileAxies?.map {
            // selectedPosition is null for any axie whose id is absent from
            // selectedAxiesFromProfile.
            SelectablePlayerAxie(
                playerAxie = it,
                selectedPosition = selectedAxiesFromProfile[it.id]
            )
        }?.let {
            SearchAxiesFromProfileState(it)
        }

    /**
     * Leaves out profileAxies, so the partial state keeps only the selections and the search
     * settings.
     */
    fun toPartialState() = PartialSearchAxieDamageCalculatorState(
        selectedAxiesFromProfile,
        axieByIdState,
        activeSearchType
    )

    companion object {
        // set rebuilds the selection map from the selected rows only. For example, row A selected
        // at position 2 and row B unselected give {A: 2}. A null focus returns the source
        // unchanged. The !! requires every selected row to carry a position.
        val axieFromProfile
            get() = Lens<SearchAxieDamageCalculatorState, SearchAxiesFromProfileState?>(
                get = { it.axieProfileState },
                set = { source, focus ->
                    focus?.let {
                        source.copy(
                            selectedAxiesFromProfile = it.axies
                                .filter { a -> a.isSelected }
                                .map { a -> a.playerAxie.id to a.selectedPosition!! }
                                .toMap()
                        )
                    } ?: source
                }
            )
        // Plain lens that reads and replaces axieByIdState whole.
        val axieById
            get() = Lens<SearchAxieDamageCalculatorState, SearchAxiesByIdState>(
                get = { it.axieByIdState },
                set = { source, focus ->
                    source.copy(axieByIdState = focus)
                }
            )
    }
}

/**
 * This reducer runs first, then the profile and by-id reducers. Each of these is lifted onto its
 * slice through the lenses above.
 */
val SearchAxieDamageCalculatorState.Companion.reducer get() = Reducer.combine(
    Reducer { state, action, _ ->
        when (action) {
            is SearchAxieDamageCalculatorAction.SearchAxiesFromProfile -> when (action.action) {
                // Only AddAxies is handled here. Other profile actions are left to the pulled-back
                // profile reducer.
                SearchAxiesFromProfileAction.AddAxies -> {
                    state.axieProfileState?.run {
                        // Sorting by selectedPosition makes the effect follow the chosen order.
                        // For example, positions 2 and 1 are emitted as the position-1 axie first.
                        // With nothing selected, the effect carries an empty list.
                        val axies = state.axieProfileState!!
                            .axies
                            .filter { it.isSelected }
                            .sortedBy { it.selectedPosition!! }
                            .map { it.playerAxie.toDamageCalculatorAxie() }
                        SearchAxieDamageCalculatorAction.AddAxies(axies)
                            .let { Effect(it) }
                            .let { withEffect(state, it) }
                    } ?: withNoEffect(state)
                }
                else -> withNoEffect(state)
            }
            is SearchAxieDamageCalculatorAction.SearchAxiesById -> when (action.action) {
                // Entries that are not yet loaded are dropped. The effect is sent even when that
                // leaves the list empty.
                SearchAxiesByIdAction.AddAxies -> {
                    // Only loaded axies carrying full info are forwarded
                    state.axieByIdState
                        .axiesByid
                        .mapNotNull {
                            (it.axieById as? AxieByIdResource.Loaded)
                                ?.axie
                        }
                        .filterIsInstance<AxieInfo>()
                        .map { it.toDamageCalculatorAxie() }
                        .let { validAxies ->
                            SearchAxieDamageCalculatorAction.AddAxies(validAxies)
                                .let { Effect(it) }
                                .let { withEffect(state, it) }
                        }
                }
                else -> withNoEffect(state)
            }
            is SearchAxieDamageCalculatorAction.AddAxies -> withNoEffect(state)
            is SearchAxieDamageCalculatorAction.ChangeActiveSearchType ->
                action.newSearchType
                    .let { state.copy(activeSearchType = it) }
                    .let { withNoEffect(it) }
        }
    },
    SearchAxiesFromProfileState.reducer.optional().pullback(
        SearchAxieDamageCalculatorState.axieFromProfile,
        SearchAxieDamageCalculatorAction.axieFromProfile,
        {}
    ),
    SearchAxiesByIdState.reducer.pullback(
        SearchAxieDamageCalculatorState.axieById,
        SearchAxieDamageCalculatorAction.axieById,
        ::identity
    )
)
