/*
 * Narrows a list of origin cards to those carrying one card type among their tags, with one
 * singleton filter per type. Each object pairs a type value with a filterCards that keeps, in
 * input order, every card having at least one tag of that type; an empty list yields an empty
 * list.
 */
package app.galtezo.axie.infinity.common.cardlist.domain

import app.galtezo.axie.infinity.common.axieCard.models.AxieOriginCard
import app.galtezo.axie.infinity.common.axieCard.models.AxieOriginCardType

/**
 * Being sealed, the seven objects below are its only subtypes, so a when over this class needs no
 * else branch.
 */
sealed class TypeOriginCardFilter : OriginCardFilter {

    /**
     * Names the type this filter selects; each object returns the same type its filterCards tests
     * for.
     */
    abstract val type: AxieOriginCardType

    object Attack : TypeOriginCardFilter() {
        override val type: AxieOriginCardType
            get() = AxieOriginCardType.Attack

        override fun filterCards(cards: List<AxieOriginCard>): List<AxieOriginCard> {
            // Tags are matched by is rather than equality; a card tagged both Attack and Retain
            // passes both the Attack and Retain filters.
            return cards.filter { card -> card.tags.any { it is AxieOriginCardType.Attack } }
        }
    }

    object Skill : TypeOriginCardFilter() {
        override val type: AxieOriginCardType
            get() = AxieOriginCardType.Skill

        override fun filterCards(cards: List<AxieOriginCard>): List<AxieOriginCard> {
            return cards.filter { card -> card.tags.any { it is AxieOriginCardType.Skill } }
        }
    }

    object Power : TypeOriginCardFilter() {
        override val type: AxieOriginCardType
            get() = AxieOriginCardType.Power

        override fun filterCards(cards: List<AxieOriginCard>): List<AxieOriginCard> {
            return cards.filter { card -> card.tags.any { it is AxieOriginCardType.Power } }
        }
    }

    object Secret : TypeOriginCardFilter() {
        override val type: AxieOriginCardType
            get() = AxieOriginCardType.Secret

        override fun filterCards(cards: List<AxieOriginCard>): List<AxieOriginCard> {
            return cards.filter { card -> card.tags.any { it is AxieOriginCardType.Secret } }
        }
    }

    object Retain : TypeOriginCardFilter() {
        override val type: AxieOriginCardType
            get() = AxieOriginCardType.Retain

        override fun filterCards(cards: List<AxieOriginCard>): List<AxieOriginCard> {
            return cards.filter { card -> card.tags.any { it is AxieOriginCardType.Retain } }
        }
    }

    object Innate : TypeOriginCardFilter() {
        override val type: AxieOriginCardType
            get() = AxieOriginCardType.Innate

        override fun filterCards(cards: List<AxieOriginCard>): List<AxieOriginCard> {
            return cards.filter { card -> card.tags.any { it is AxieOriginCardType.Innate } }
        }
    }

    object Banish : TypeOriginCardFilter() {
        override val type: AxieOriginCardType
            get() = AxieOriginCardType.Banish

        override fun filterCards(cards: List<AxieOriginCard>): List<AxieOriginCard> {
            // As with the others, a card whose tags are empty never passes.
            return cards.filter { card -> card.tags.any { it is AxieOriginCardType.Banish } }
        }
    }

}
