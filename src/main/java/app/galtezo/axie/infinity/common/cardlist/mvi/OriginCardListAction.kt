/*
 * Sealed set of actions for the card-list MVI flow. It covers requests to load all cards or a
 * filtered set, the results or error from those loads, and user events for the search query,
 * filter groups, clearing filters and the selected card detail.
 */
package app.galtezo.axie.infinity.common.cardlist.mvi

import app.galtezo.axie.infinity.common.axieCard.models.AxieOriginCard
import app.galtezo.axie.infinity.common.cardlist.domain.OriginCardFilter
import app.galtezo.axie.infinity.common.cardlist.domain.SelectableOriginCardFilterGroup

sealed class OriginCardListAction {
    object LoadCardList : OriginCardListAction()

    /**
     * debounce defaults to false, so a caller has to pass true explicitly to ask for a debounced
     * filtered load.
     */
    data class LoadCardListFiltered(
        val filters: List<OriginCardFilter>,
        val query: String,
        val debounce: Boolean = false
    ) : OriginCardListAction()

    /**
     * Unfiltered and filtered loads report back through separate actions, one for each
     * Effect-returning call in OriginCardListEnvironment.
     */
    data class CardListLoaded(val list: List<AxieOriginCard>) : OriginCardListAction()

    data class FilteredCardListLoaded(val list: List<AxieOriginCard>) : OriginCardListAction()

    data class CardListError(val error: Throwable) : OriginCardListAction()

    data class ChangeQuery(val query: String) : OriginCardListAction()

    data class FilterUpdated(
        val openedFilter: SelectableOriginCardFilterGroup,
    ) : OriginCardListAction()

    data class ClearFilter(val filterGroup: SelectableOriginCardFilterGroup) : OriginCardListAction()

    object ClearAllFilters : OriginCardListAction()

    data class OpenFilter(val filterGroup: SelectableOriginCardFilterGroup) : OriginCardListAction()

    object CloseFilter : OriginCardListAction()

    data class SetCardDetail(val cardDetail: AxieOriginCard?) : OriginCardListAction()
}
