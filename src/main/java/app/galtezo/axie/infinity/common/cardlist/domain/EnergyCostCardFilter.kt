/*
 * Keeps only cards whose defaultEnergy equals energyCost exactly, in input order, so a cost of 2
 * drops cards costing 1 or 3.
 */
package app.galtezo.axie.infinity.common.cardlist.domain

import app.galtezo.axie.infinity.common.axieCard.models.AxieCard

class EnergyCostCardFilter(val energyCost: Int) : CardFilter {

    override fun filterCards(cards: List<AxieCard>): List<AxieCard> {
        return cards.filter { it.defaultEnergy == energyCost }
    }
}
