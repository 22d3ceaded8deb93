/*
 * Contract for any filter that takes a card list and returns the cards it keeps.
 */
package app.galtezo.axie.infinity.common.cardlist.domain

import app.galtezo.axie.infinity.common.axieCard.models.AxieCard

interface CardFilter {
    fun filterCards(cards: List<AxieCard>): List<AxieCard>
}
