/*
 * Defines the actions a card list store can receive: requests to load all cards or a filtered
 * subset, the loaded results or error, and user changes to the query, filter groups and shown card
 * detail. Because the class is sealed, a `when` over these actions can be exhaustive.
 */
package app.galtezo.axie.infinity.common.cardlist.mvi

import app.galtezo.axie.infinity.common.axieCard.models.AxieCard
import app.galtezo.axie.infinity.common.cardlist.domain.CardFilter
import app.galtezo.axie.infinity.common.cardlist.domain.SelectableCardFilterGroup

sealed class CardListAction {

    object LoadCardList : CardListAction()

    /**
     * The debounce flag defaults to false, so a filtered load is only marked for debouncing when
     * the caller asks.
     */
    data class LoadCardListFiltered(
        val filters: List<CardFilter>,
        val query: String,
        val debounce: Boolean = false
    ) : CardListAction()

    data class CardListLoaded(val list: List<AxieCard>) : CardListAction()

    data class FilteredCardListLoaded(val list: List<AxieCard>) : CardListAction()

    data class CardListError(val error: Throwable) : CardListAction()

    data class ChangeQuery(val query: String) : CardListAction()

    data class FilterUpdated(
        val openedFilter: SelectableCardFilterGroup
    ) : CardListAction()

    data class ClearFilter(val filterGroup: SelectableCardFilterGroup) : CardListAction()

    object ClearAllFilters : CardListAction()

    data class OpenFilter(val filterGroup: SelectableCardFilterGroup) : CardListAction()

    object CloseFilter : CardListAction()

    /**
     * The card detail is nullable, so this one action can both show and clear a detail.
     */
    data class SetCardDetail(val cardDetail: AxieCard?) : CardListAction()
}
