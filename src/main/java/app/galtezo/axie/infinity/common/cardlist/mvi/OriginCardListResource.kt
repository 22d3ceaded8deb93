/*
 * Card-list load state is loading, failed (with no Throwable kept, unlike CardListError), or
 * loaded with both the full and filtered lists.
 */
package app.galtezo.axie.infinity.common.cardlist.mvi

import app.galtezo.axie.infinity.common.axieCard.models.AxieOriginCard

sealed class OriginCardListResource {

    object Loading : OriginCardListResource()

    object Error : OriginCardListResource()

    data class Loaded(
        val allCards: List<AxieOriginCard>,
        val filteredCards: List<AxieOriginCard>
    ) : OriginCardListResource()
}
