/*
 * Combines origin-card filters so that only cards passing all of them remain, applying each filter
 * in list order to the previous result.
 */
package app.galtezo.axie.infinity.common.cardlist.domain

import app.galtezo.axie.infinity.common.axieCard.models.AxieOriginCard

class AndOriginCardFilter(val filters: List<OriginCardFilter>) : OriginCardFilter {
    override fun filterCards(cards: List<AxieOriginCard>): List<AxieOriginCard> {
        // No filters means the input list comes back as is.
        return filters.fold(cards) { mCards, cardFilter -> cardFilter.filterCards(mCards) }
    }
}
