/*
 * Combines several card filters so that only cards passing every one remain; each filter runs on
 * the output of the filter before it.
 */
package app.galtezo.axie.infinity.common.cardlist.domain

import app.galtezo.axie.infinity.common.axieCard.models.AxieCard

class AndCardFilter(val filters: List<CardFilter>) : CardFilter {
    override fun filterCards(cards: List<AxieCard>): List<AxieCard> {
        // With an empty filter list, fold returns the input list unchanged.
        return filters.fold(cards) { mCards, cardFilter -> cardFilter.filterCards(mCards) }
    }
}
