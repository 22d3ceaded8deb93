/*
 * Renders the loaded card list screen from a Store of CardListState and CardListAction.
 * WithViewStore exposes the current state and a send function. User input such as query edits and
 * opening, saving or clearing filters becomes actions sent back to the store. An empty filtered
 * list shows an empty view with a clear-filters button. Otherwise a lazy column stacks the search
 * header, a collapsible filter panel, spacers and one row per filtered card. A preview wires the
 * view to a store whose environment returns empty card lists.
 */
package app.galtezo.axie.infinity.sections.cards.list

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import app.galtezo.axie.infinity.common.axieCard.models.AxieCard
import app.galtezo.axie.infinity.common.cardlist.domain.CardFilter
import app.galtezo.axie.infinity.common.cardlist.mvi.CardListAction
import app.galtezo.axie.infinity.common.cardlist.mvi.CardListEnvironment
import app.galtezo.axie.infinity.common.cardlist.mvi.CardListResource
import app.galtezo.axie.infinity.common.cardlist.mvi.CardListState
import app.galtezo.axie.infinity.common.cardlist.mvi.reducer
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoColor

import com.galtezo.mgframework.architecture.Effect
import com.galtezo.mgframework.architecture.Store
import com.galtezo.mgframework.compose.architecture.WithViewStore

@ExperimentalComposeUiApi
@ExperimentalAnimationApi
@ExperimentalMaterialApi
@Composable
internal fun CardListContentView(
    store: Store<CardListState, CardListAction>
) = WithViewStore(store) {

    // The unchecked cast throws ClassCastException for any other CardListResource, so this view
    // must only be composed while the list is loaded.
    val cardList = state.cardList as CardListResource.Loaded
    // Emptiness is judged on filteredCards rather than all cards, so a query or filter that
    // matches nothing also lands here, and the empty view's button clears every filter.
    if(cardList.filteredCards.isEmpty())
        CardListEmptyView(
            clearFiltersCallback = {
                send(CardListAction.ClearAllFilters)
            }
        )
    else {

        // Remembered only inside this branch, so switching to the empty view and back creates a
        // fresh list state and the scroll position returns to the top.
        val listState = rememberLazyListState()
        LazyColumn(
            modifier = Modifier
                .background(GaltezoColor.backgroundColor)
                .fillMaxSize(),
            state = listState
        ) {

            item {
                // Passing both the filtered size and totalCardCount lets the header show how many
                // cards match out of the whole set.
                CardListSearchFiltersView(
                    query = state.cardFilters.query,
                    filteredCardsSize = cardList.filteredCards.size,
                    maxCards = state.totalCardCount,
                    filters = state.filtersList,
                    onSearchCard = { query ->
                        send(CardListAction.ChangeQuery(query))
                    },
                    openFilterCallback = { filter ->
                        send(CardListAction.OpenFilter(filter))
                    },
                    clearFiltersCallback = {
                        send(CardListAction.ClearAllFilters)
                    }
                )
            }

            item {
                AnimatedVisibility(
                    visible = state.openedFilter != null,
                    enter = expandVertically(expandFrom = Alignment.Top),
                    exit = shrinkVertically(shrinkTowards = Alignment.Top))
                {
                    // AnimatedVisibility keeps composing its content during the shrink animation
                    // after openedFilter has become null, so this check keeps the !! below from
                    // throwing while the panel collapses.
                    if (state.openedFilter != null)
                    CardFilterView(
                        filterGroup = state.openedFilter!!,
                        onClear = { send(CardListAction.ClearFilter(state.openedFilter!!)) },
                        onSave = { filter ->
                            send(CardListAction.FilterUpdated(filter))
                        }
                    )
                }
            }

            item {
                Spacer(modifier = Modifier.height(4.dp))
            }

            // No key is given, so rows are keyed by position, and a changed filter reuses row
            // state by index rather than by card.
            items(cardList.filteredCards) { card ->
                CardItemView(card = card, store = store)
            }

            item {
                Spacer(modifier = Modifier.height(40.dp))
            }
        }
    }
}

@ExperimentalAnimationApi
@ExperimentalMaterialApi
@ExperimentalComposeUiApi
@Preview
@Composable
private fun CardListContentView_Preview(){

    CardListContentView(
        Store(
            CardListState(),
            CardListState.reducer,
            object : CardListEnvironment {
                // Both effects yield empty lists, so any action sent in the preview leaves no
                // cards to show.
                override val allCards: Effect<List<AxieCard>> get() = Effect(listOf())

                override fun getFilteredCards(
                    filters: List<CardFilter>,
                    query: String
                ): Effect<List<AxieCard>> = Effect(listOf())
            }
        )
    )
}
