package app.galtezo.axie.infinity.common.cardlist.domain

import app.galtezo.axie.infinity.common.axieCard.models.AxieCard

class EffectCardFilter(val keyword: String) : CardFilter {
    override fun filterCards(cards: List<AxieCard>): List<AxieCard> {
        // The effect options are the cards' distinct iconIdName values, so the match is exact.
        return cards.filter { it.iconIdName == keyword }
    }
}
