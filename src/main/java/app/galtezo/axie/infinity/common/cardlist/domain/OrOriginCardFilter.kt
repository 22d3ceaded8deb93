package app.galtezo.axie.infinity.common.cardlist.domain

import app.galtezo.axie.infinity.common.axieCard.models.AxieOriginCard

class OrOriginCardFilter(val filters: List<OriginCardFilter>) : OriginCardFilter {

    override fun filterCards(cards: List<AxieOriginCard>): List<AxieOriginCard> {
        // The output is grouped by filter order, not by input order. Cards that match several
        // filters are repeated once per match.
        return filters.flatMap { it.filterCards(cards) }
    }
}
