/*
 * Narrows a list of origin cards to those of one axie class. Each singleton pairs a `class` value
 * with a filterCards that keeps cards whose axieClass passes an `is` check on that same class
 * type, and returns them as a new list in input order. Because the hierarchy is sealed, a `when`
 * over these filters without an else branch, like the locale mapping, must name every object.
 */
package app.galtezo.axie.infinity.common.cardlist.domain

import app.galtezo.axie.infinity.common.axie.data.models.AxieClass
import app.galtezo.axie.infinity.common.axieCard.models.AxieOriginCard

sealed class ClassOriginCardFilter : OriginCardFilter {

    /**
     * Backticks are needed because class is a keyword. filterCards never reads this value; each
     * object repeats the class in its own `is` test, so both must be changed together.
     */
    abstract val `class`: AxieClass

    object Aquatic : ClassOriginCardFilter() {
        override val `class`: AxieClass = AxieClass.Aquatic

        override fun filterCards(cards: List<AxieOriginCard>): List<AxieOriginCard> {
            // For example, cards of classes Aquatic, Beast, Aquatic give the two Aquatic cards in
            // their original order. An empty list gives an empty list.
            return cards.filter { it.axieClass is AxieClass.Aquatic }
        }
    }

    object Beast : ClassOriginCardFilter() {
        override val `class`: AxieClass = AxieClass.Beast

        override fun filterCards(cards: List<AxieOriginCard>): List<AxieOriginCard> {
            return cards.filter { it.axieClass is AxieClass.Beast }
        }
    }

    object Bird : ClassOriginCardFilter() {
        override val `class`: AxieClass = AxieClass.Bird

        override fun filterCards(cards: List<AxieOriginCard>): List<AxieOriginCard> {
            return cards.filter { it.axieClass is AxieClass.Bird }
        }
    }

    object Bug : ClassOriginCardFilter() {
        override val `class`: AxieClass = AxieClass.Bug

        override fun filterCards(cards: List<AxieOriginCard>): List<AxieOriginCard> {
            return cards.filter { it.axieClass is AxieClass.Bug }
        }
    }

    object Plant : ClassOriginCardFilter() {
        override val `class`: AxieClass = AxieClass.Plant

        override fun filterCards(cards: List<AxieOriginCard>): List<AxieOriginCard> {
            return cards.filter { it.axieClass is AxieClass.Plant }
        }
    }

    object Reptile : ClassOriginCardFilter() {
        override val `class`: AxieClass = AxieClass.Reptile

        override fun filterCards(cards: List<AxieOriginCard>): List<AxieOriginCard> {
            return cards.filter { it.axieClass is AxieClass.Reptile }
        }
    }

    object Dawn : ClassOriginCardFilter() {
        override val `class`: AxieClass = AxieClass.Dawn

        override fun filterCards(cards: List<AxieOriginCard>): List<AxieOriginCard> {
            return cards.filter { it.axieClass is AxieClass.Dawn }
        }
    }

    object Dusk : ClassOriginCardFilter() {
        override val `class`: AxieClass = AxieClass.Dusk

        override fun filterCards(cards: List<AxieOriginCard>): List<AxieOriginCard> {
            return cards.filter { it.axieClass is AxieClass.Dusk }
        }
    }

    object Mech : ClassOriginCardFilter() {
        override val `class`: AxieClass = AxieClass.Mech

        override fun filterCards(cards: List<AxieOriginCard>): List<AxieOriginCard> {
            return cards.filter { it.axieClass is AxieClass.Mech }
        }
    }
}
