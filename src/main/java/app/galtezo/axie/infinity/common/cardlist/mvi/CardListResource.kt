/*
 * Models the card list's load state: loading, failed, or loaded with the full and filtered lists
 * held together.
 */
package app.galtezo.axie.infinity.common.cardlist.mvi

import app.galtezo.axie.infinity.common.axieCard.models.AxieCard

sealed class CardListResource {
    object Loading : CardListResource()
    object Error : CardListResource()
    data class Loaded(
        val allCards: List<AxieCard>,
        val filteredCards: List<AxieCard>
    ) : CardListResource()
}
