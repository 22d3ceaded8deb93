/*
 * Keeps origin cards whose card name contains keyword, ignoring case; no other field of the card
 * is searched.
 */
package app.galtezo.axie.infinity.common.cardlist.domain

import app.galtezo.axie.infinity.common.axieCard.models.AxieOriginCard

class QueryOriginCardFilter(val keyword: String) : OriginCardFilter {
    override fun filterCards(cards: List<AxieOriginCard>): List<AxieOriginCard> {
        return cards.filter { it.cardName.contains(keyword, ignoreCase = true) }
    }
}
