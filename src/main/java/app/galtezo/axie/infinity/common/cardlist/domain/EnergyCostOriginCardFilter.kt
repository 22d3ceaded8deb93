/*
 * Does the same for origin cards, comparing cardEnergy with energyCost for exact equality and
 * keeping input order.
 */
package app.galtezo.axie.infinity.common.cardlist.domain

import app.galtezo.axie.infinity.common.axieCard.models.AxieOriginCard

class EnergyCostOriginCardFilter(val energyCost: Int) : OriginCardFilter {

    override fun filterCards(cards: List<AxieOriginCard>): List<AxieOriginCard> {
        return cards.filter { it.cardEnergy == energyCost }
    }
}
