/*
 * Defines the search screen's actions: ClearSelection, AddAxies, and AxieById, which tags a
 * per-slot AxieByIdAction with its slot id. A Prism converts between that wrapper and an (id,
 * action) pair.
 */
package app.galtezo.axie.infinity.common.damagecalculator.domain

import com.galtezo.mgframework.architecture.Prism

sealed interface SearchAxiesByIdAction {
    object ClearSelection: SearchAxiesByIdAction
    object AddAxies: SearchAxiesByIdAction

    data class AxieById(val id: Int, val action: AxieByIdAction) : SearchAxiesByIdAction

    companion object {
        /**
         * Builds AxieById from an (id, action) pair, and unwraps it back to that pair, or to null
         * for any other action.
         */
        val axiesById get() = Prism<SearchAxiesByIdAction, Pair<Int, AxieByIdAction>>(
            { pair ->
                require(pair != null) { "This case is impossible" }
                AxieById(pair.first, pair.second)
            },
            { globalAction ->
                if (globalAction is AxieById) Pair(globalAction.id, globalAction.action) else null
            }
        )
    }
}
