/*
 * Defines how picking axies from a profile changes state. Reducer.combine joins a list-wide
 * reducer with the per-axie reducer. forEach lifts the per-axie reducer over the list through the
 * axies lens, matching each axie by its player axie id. A toggle on any axie makes the list-wide
 * reducer emit SortSelectedAxies, which renumbers the picks from 1 in list order.
 */
@file:JvmName("SearchAxiesFromProfileStateKt")

package app.galtezo.axie.infinity.common.damagecalculator.domain

import app.galtezo.axie.infinity.common.utils.identity
import com.galtezo.mgframework.architecture.Effect
import com.galtezo.mgframework.architecture.Reducer

val SearchAxiesFromProfileState.Companion.reducer: Reducer<SearchAxiesFromProfileState, SearchAxiesFromProfileAction, Unit>
    get() = Reducer.combine(
        Reducer { state, action, _ ->
            when (action) {
                is SearchAxiesFromProfileAction.SelectablePlayerAxie -> when (action.action) {
                    is SelectablePlayerAxieAction.Toggle -> withEffect(
                        state = state,
                        Effect(SearchAxiesFromProfileAction.SortSelectedAxies)
                    )
                }
                SearchAxiesFromProfileAction.AddAxies -> {
                    // This action leaves the state unchanged here
                    withNoEffect(state)
                }
                // Unselects every axie by nulling its position and keeps the list order and
                // contents.
                SearchAxiesFromProfileAction.ClearSelection -> {
                    val newState = state.copy(axies = state.axies.map { it.copy(selectedPosition = null) })
                    withNoEffect(newState)
                }
                SearchAxiesFromProfileAction.SortSelectedAxies -> {
                    // With no state there is nothing to sort, so null passes through unchanged.
                    if (state == null) {
                        withNoEffect(state)
                    } else {
                        val pickedAxies = state.axies.filter { it.isSelected }
                        // For example, with picks at 1, 2 and 3 and a new one at 4, the axie at 3
                        // is dropped and 1, 2, 4 become 1, 2, 3.
                        if (pickedAxies.size > 3) {
                            // with more than 3 picks, the one at position 3 is deselected
                            // and the remaining picks are renumbered starting from 1
                            val sortedAxies = pickedAxies
                                .filter { it.selectedPosition != 3 }
                                .mapIndexed { index, axie -> axie.copy(selectedPosition = index + 1) }
                            // Each axie takes its renumbered copy by id. Any axie not found there
                            // gets a null position, including the dropped pick.
                            withNoEffect(state = state.copy(axies = state.axies.map { axie ->
                                sortedAxies.firstOrNull { it.playerAxie.id == axie.playerAxie.id }
                                    ?: axie.copy(selectedPosition = null)
                            }))
                        } else {
                            // Numbers the picks by list order, not by their old positions: picks
                            // at 3 and 1, in that list order, become 1 and 2.
                            var i = 1
                            withNoEffect(state = state.copy(axies = state.axies.map { axie ->
                                if (axie.isSelected) axie.copy(selectedPosition = i++) else axie
                            }))
                        }
                    }
                }
            }
        },
        SelectablePlayerAxie.reducer
            .forEach(
                id = { axie: SelectablePlayerAxie -> axie.playerAxie.id },
                child = SearchAxiesFromProfileState.axies,
                action = SearchAxiesFromProfileAction.selectablePlayer,
                environment = ::identity
            )
    )

/**
 * A selected axie loses its position, and an unselected one takes the position carried by Toggle.
 */
val SelectablePlayerAxie.Companion.reducer: Reducer<SelectablePlayerAxie, SelectablePlayerAxieAction, Unit>
    get() = Reducer { state, action, _ ->
        when (action) {
            is SelectablePlayerAxieAction.Toggle -> if (state.isSelected) {
                withNoEffect(state.copy(selectedPosition = null))
            } else {
                withNoEffect(state.copy(selectedPosition = action.position))
            }
        }
    }
