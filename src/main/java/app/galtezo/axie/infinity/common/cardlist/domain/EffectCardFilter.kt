package app.galtezo.axie.infinity.common.cardlist.domain

import app.galtezo.axie.infinity.common.axieCard.models.AxieCard

class EffectCardFilter(val keyword: String) : CardFilter {

    override fun filterCards(cards: List<AxieCard>): List<AxieCard> {
        // keyword is one of the cards' effect names (iconIdName), so it must match in full.
        return cards.filter { it.iconIdName == keyword }
    }
}
