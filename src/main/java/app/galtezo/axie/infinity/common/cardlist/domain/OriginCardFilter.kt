package app.galtezo.axie.infinity.common.cardlist.domain

import app.galtezo.axie.infinity.common.axieCard.models.AxieOriginCard

interface OriginCardFilter {

    /**
     * Takes the full card list and returns the matches. Several filters combine through
     * OrOriginCardFilter.
     */
    fun filterCards(cards: List<AxieOriginCard>): List<AxieOriginCard>
}
