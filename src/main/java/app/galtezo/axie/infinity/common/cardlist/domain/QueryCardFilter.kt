/*
 * Keeps cards whose skill name or part name contains keyword as a substring, ignoring case, so a
 * hit in either field is enough.
 */
package app.galtezo.axie.infinity.common.cardlist.domain

import app.galtezo.axie.infinity.common.axieCard.models.AxieCard

class QueryCardFilter(val keyword: String) : CardFilter {
    override fun filterCards(cards: List<AxieCard>): List<AxieCard> {
        return cards.filter { card ->
            card.skillName.contains(keyword, ignoreCase = true) ||
                card.partName.contains(keyword, ignoreCase = true)
        }
    }
}
