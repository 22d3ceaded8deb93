/*
 * Shows the loaded card list from the store's state and turns each user action into an action sent
 * to that store. It casts the card list resource to Loaded, so callers must compose it only in
 * that state. When no cards pass the filters, an empty view appears whose button clears all
 * filters. Otherwise a lazy column stacks these parts: the search and filter header, an animated
 * panel for the opened filter group, a gap, one row per filtered card and a bottom gap.
 */
package app.galtezo.axie.infinity.sections.cards.list

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import app.galtezo.axie.infinity.common.cardlist.mvi.OriginCardListAction
import app.galtezo.axie.infinity.common.cardlist.mvi.OriginCardListResource
import app.galtezo.axie.infinity.common.cardlist.mvi.OriginCardListState
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoColor

import com.galtezo.mgframework.architecture.Store
import com.galtezo.mgframework.compose.architecture.WithViewStore

@Composable
@ExperimentalMaterialApi
@ExperimentalComposeUiApi
fun OriginCardListContentView(store: Store<OriginCardListState, OriginCardListAction>) {
    WithViewStore(store) {
        val viewStore = this
        // The cast throws ClassCastException if the resource is not Loaded.
        val cardList = viewStore.state.cardList as OriginCardListResource.Loaded

        // Emptiness is checked on the filtered cards, so filters that match nothing show the empty
        // view instead of an empty column.
        if (cardList.filteredCards.isEmpty()) {
            CardListEmptyView { viewStore.send(OriginCardListAction.ClearAllFilters) }
        } else {
            // The scroll state is remembered only inside this branch, so switching to the empty
            // view drops it and the list later starts again at the top.
            val listState = rememberLazyListState()

            LazyColumn(
                modifier = Modifier
                    .background(GaltezoColor.backgroundColor)
                    .fillMaxSize(),
                state = listState
            ) {
                item {
                    // The header compares the filtered count with totalCardCount, for example 12
                    // of 300.
                    OriginCardListSearchFiltersView(
                        query = viewStore.state.cardFilters.query,
                        filteredCardsSize = cardList.filteredCards.size,
                        maxCards = viewStore.state.totalCardCount,
                        filters = viewStore.state.filtersList,
                        onSearchCard = { query ->
                            viewStore.send(OriginCardListAction.ChangeQuery(query))
                        },
                        openFilterCallback = { group ->
                            viewStore.send(OriginCardListAction.OpenFilter(group))
                        },
                        clearFiltersCallback = {
                            viewStore.send(OriginCardListAction.ClearAllFilters)
                        }
                    )
                }

                item {
                    // The panel slides down from the top when a filter group is opened and folds
                    // back up when it closes.
                    AnimatedVisibility(
                        visible = viewStore.state.openedFilter != null,
                        enter = expandVertically(expandFrom = Alignment.Top),
                        exit = shrinkVertically(shrinkTowards = Alignment.Top),
                    ) {
                        // AnimatedVisibility keeps composing its content during the exit animation
                        // after openedFilter turns null, so this check keeps the !! below from
                        // throwing.
                        if (viewStore.state.openedFilter != null) {
                            // onClear reads openedFilter again when clicked rather than capturing
                            // the group shown here.
                            OriginCardFilterView(
                                filterGroup = viewStore.state.openedFilter!!,
                                onClear = {
                                    viewStore.send(
                                        OriginCardListAction.ClearFilter(viewStore.state.openedFilter!!)
                                    )
                                },
                                onSave = { group ->
                                    viewStore.send(OriginCardListAction.FilterUpdated(group))
                                }
                            )
                        }
                    }
                }

                item { Spacer(modifier = Modifier.height(16.dp)) }

                // Cards are looked up by position in filteredCards on each composition.
                items(cardList.filteredCards.size) { index ->
                    val card = cardList.filteredCards[index]

                    viewStore.OriginCardItemView(card, store)
                }

                // This leaves 84dp of empty space after the last card.
                item { Spacer(modifier = Modifier.height(84.dp)) }
            }
        }
    }
}
