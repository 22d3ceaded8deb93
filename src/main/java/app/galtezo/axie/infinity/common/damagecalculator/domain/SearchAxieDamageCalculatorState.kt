package app.galtezo.axie.infinity.common.damagecalculator.domain

import app.galtezo.axie.infinity.common.player.domain.models.PlayerAxie
import com.galtezo.mgframework.architecture.Lens

data class SearchAxieDamageCalculatorState(
    val profileAxies: List<PlayerAxie>? = null,
    val selectedAxiesFromProfile: Map<String, Int> = emptyMap(),
    val axieByIdState: SearchAxiesByIdState = SearchAxiesByIdState(),
    val activeSearchType: ActiveSearchType = ActiveSearchType.FromProfile
) {

    // Axies
    val axieProfileState: SearchAxiesFromProfileState?
        get() = profileAxies?.map {
            // An axie missing from selectedAxiesFromProfile gets a null position.
            SelectablePlayerAxie(
                playerAxie = it,
                selectedPosition = selectedAxiesFromProfile[it.id]
            )
        }?.let {
            SearchAxiesFromProfileState(it)
        }

    /**
     * profileAxies is left out of the partial state.
     */
    fun toPartialState() = PartialSearchAxieDamageCalculatorState(
        selectedAxiesFromProfile,
        axieByIdState,
        activeSearchType
    )

    companion object {
        // A new Lens is built on every access. Setting a null focus returns the state unchanged.
        val axieFromProfile
            get() = Lens<SearchAxieDamageCalculatorState, SearchAxiesFromProfileState?>(
                get = { it.axieProfileState },
                set = { source, focus ->
                    focus?.let {
                        // The map is rebuilt from only the selected axies, so deselected ones drop
                        // out. A selected axie with a null position throws, and for a repeated id
                        // the last entry wins.
                        source.copy(
                            selectedAxiesFromProfile = it.axies
                                .filter { a -> a.isSelected }
                                .map { a -> a.playerAxie.id to a.selectedPosition!! }
                                .toMap()
                        )
                    } ?: source
                }
            )
        val axieById
            get() = Lens<SearchAxieDamageCalculatorState, SearchAxiesByIdState>(
                get = { it.axieByIdState },
                set = { source, focus ->
                    source.copy(axieByIdState = focus)
                }
            )
    }
}
