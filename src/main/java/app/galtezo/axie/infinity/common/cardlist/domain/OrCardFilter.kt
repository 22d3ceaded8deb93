/*
 * Runs every filter over the whole list and concatenates the results. A card that matches two
 * filters appears twice, and no filters gives an empty list.
 */
package app.galtezo.axie.infinity.common.cardlist.domain

import app.galtezo.axie.infinity.common.axieCard.models.AxieCard

class OrCardFilter(val filters: List<CardFilter>) : CardFilter {

    override fun filterCards(cards: List<AxieCard>): List<AxieCard> {
        return filters.flatMap { it.filterCards(cards) }
    }
}
