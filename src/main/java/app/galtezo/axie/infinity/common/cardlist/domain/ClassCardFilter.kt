/*
 * Offers one singleton filter for each of nine axie classes. Each filter keeps the cards whose
 * axieClass is that class, found by a type check. Its `class` property reports the selected class,
 * but filterCards does its own hard-coded check rather than reading that property, so the two
 * values are independent and must agree.
 */
package app.galtezo.axie.infinity.common.cardlist.domain

import app.galtezo.axie.infinity.common.axie.data.models.AxieClass
import app.galtezo.axie.infinity.common.axieCard.models.AxieCard

/**
 * Sealed, so a when over ClassCardFilter can be exhaustive across these nine objects.
 */
sealed class ClassCardFilter : CardFilter {
    /**
     * The backticks are needed because class is a Kotlin keyword. Each object returns a fixed
     * constant from a getter.
     */
    abstract val `class`: AxieClass

    object Aquatic : ClassCardFilter() {
        override val `class`: AxieClass
            get() = AxieClass.Aquatic

        override fun filterCards(cards: List<AxieCard>): List<AxieCard> {
            // Matching cards keep their input order, and cards of any other class, such as Beast,
            // are dropped.
            return cards.filter { it.axieClass is AxieClass.Aquatic }
        }
    }

    object Beast : ClassCardFilter() {
        override val `class`: AxieClass
            get() = AxieClass.Beast

        override fun filterCards(cards: List<AxieCard>): List<AxieCard> {
            return cards.filter { it.axieClass is AxieClass.Beast }
        }
    }

    object Bird : ClassCardFilter() {
        override val `class`: AxieClass
            get() = AxieClass.Bird

        override fun filterCards(cards: List<AxieCard>): List<AxieCard> {
            // Bird has the same shape as the other objects: one getter constant and one matching
            // type check.
            return cards.filter { it.axieClass is AxieClass.Bird }
        }
    }

    object Bug : ClassCardFilter() {
        override val `class`: AxieClass
            get() = AxieClass.Bug

        override fun filterCards(cards: List<AxieCard>): List<AxieCard> {
            return cards.filter { it.axieClass is AxieClass.Bug }
        }
    }

    object Plant : ClassCardFilter() {
        override val `class`: AxieClass
            get() = AxieClass.Plant

        override fun filterCards(cards: List<AxieCard>): List<AxieCard> {
            return cards.filter { it.axieClass is AxieClass.Plant }
        }
    }

    object Reptile : ClassCardFilter() {
        override val `class`: AxieClass
            get() = AxieClass.Reptile

        override fun filterCards(cards: List<AxieCard>): List<AxieCard> {
            return cards.filter { it.axieClass is AxieClass.Reptile }
        }
    }

    /**
     * Dawn, Dusk and Mech follow the same pattern as the six classes above.
     */
    object Dawn : ClassCardFilter() {
        override val `class`: AxieClass
            get() = AxieClass.Dawn

        override fun filterCards(cards: List<AxieCard>): List<AxieCard> {
            return cards.filter { it.axieClass is AxieClass.Dawn }
        }
    }

    object Dusk : ClassCardFilter() {
        override val `class`: AxieClass
            get() = AxieClass.Dusk

        override fun filterCards(cards: List<AxieCard>): List<AxieCard> {
            return cards.filter { it.axieClass is AxieClass.Dusk }
        }
    }

    object Mech : ClassCardFilter() {
        override val `class`: AxieClass
            get() = AxieClass.Mech

        override fun filterCards(cards: List<AxieCard>): List<AxieCard> {
            // To add a class, add a new object with both the getter and its type check, since
            // nothing here derives one from the other.
            return cards.filter { it.axieClass is AxieClass.Mech }
        }
    }
}
