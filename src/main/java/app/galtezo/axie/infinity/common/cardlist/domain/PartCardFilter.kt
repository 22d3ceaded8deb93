/*
 * Narrows a list of AxieCard to the cards whose part is one fixed part, with one singleton each
 * for Back, Horn, Mouth and Tail. Each object reports its part through part and picks cards by a
 * type check on the card's part.
 */
package app.galtezo.axie.infinity.common.cardlist.domain

import app.galtezo.axie.infinity.common.axieCard.models.AxieCard
import app.galtezo.axie.infinity.common.axieCard.models.AxiePart

sealed class PartCardFilter : CardFilter {
    /**
     * Fixed for each object and names the same part that its filterCards keeps, so callers can
     * read which part a filter selects.
     */
    abstract val part: AxiePart

    object Back : PartCardFilter() {
        override val part: AxiePart
            get() = AxiePart.Back

        override fun filterCards(cards: List<AxieCard>): List<AxieCard> {
            return cards.filter { it.part is AxiePart.Back }
        }
    }

    object Horn : PartCardFilter() {
        override val part: AxiePart
            get() = AxiePart.Horn

        override fun filterCards(cards: List<AxieCard>): List<AxieCard> {
            return cards.filter { it.part is AxiePart.Horn }
        }
    }

    object Mouth : PartCardFilter() {
        override val part: AxiePart
            get() = AxiePart.Mouth

        override fun filterCards(cards: List<AxieCard>): List<AxieCard> {
            return cards.filter { it.part is AxiePart.Mouth }
        }
    }

    object Tail : PartCardFilter() {
        override val part: AxiePart
            get() = AxiePart.Tail

        override fun filterCards(cards: List<AxieCard>): List<AxieCard> {
            return cards.filter { it.part is AxiePart.Tail }
        }
    }
}
