/*
 * Does the same part-based narrowing for AxieOriginCard lists, but matches on partType instead of
 * part, and adds Eyes and Ears objects beside Back, Horn, Mouth and Tail. Each singleton pairs a
 * part value with a filter that keeps only the cards whose partType is that part, in their input
 * order.
 */
package app.galtezo.axie.infinity.common.cardlist.domain

import app.galtezo.axie.infinity.common.axieCard.models.AxieOriginCard
import app.galtezo.axie.infinity.common.axieCard.models.AxiePart

sealed class PartOriginCardFilter : OriginCardFilter {
    /**
     * Mirrors the part that the object's filterCards tests for, so the two must be kept in step
     * when a case is added or changed.
     */
    abstract val part: AxiePart

    object Back : PartOriginCardFilter() {
        override val part: AxiePart
            get() = AxiePart.Back

        override fun filterCards(cards: List<AxieOriginCard>): List<AxieOriginCard> {
            // filter returns a new list and keeps the input order; an empty input or a list with
            // no match gives an empty list.
            return cards.filter { it.partType is AxiePart.Back }
        }
    }

    object Horn : PartOriginCardFilter() {
        override val part: AxiePart
            get() = AxiePart.Horn

        override fun filterCards(cards: List<AxieOriginCard>): List<AxieOriginCard> {
            return cards.filter { it.partType is AxiePart.Horn }
        }
    }

    object Mouth : PartOriginCardFilter() {
        override val part: AxiePart
            get() = AxiePart.Mouth

        override fun filterCards(cards: List<AxieOriginCard>): List<AxieOriginCard> {
            return cards.filter { it.partType is AxiePart.Mouth }
        }
    }

    object Tail : PartOriginCardFilter() {
        override val part: AxiePart
            get() = AxiePart.Tail

        override fun filterCards(cards: List<AxieOriginCard>): List<AxieOriginCard> {
            return cards.filter { it.partType is AxiePart.Tail }
        }
    }

    object Eyes : PartOriginCardFilter() {
        override val part: AxiePart
            get() = AxiePart.Eyes

        override fun filterCards(cards: List<AxieOriginCard>): List<AxieOriginCard> {
            return cards.filter { it.partType is AxiePart.Eyes }
        }
    }

    object Ears : PartOriginCardFilter() {
        override val part: AxiePart
            get() = AxiePart.Ears

        override fun filterCards(cards: List<AxieOriginCard>): List<AxieOriginCard> {
            return cards.filter { it.partType is AxiePart.Ears }
        }
    }
}
