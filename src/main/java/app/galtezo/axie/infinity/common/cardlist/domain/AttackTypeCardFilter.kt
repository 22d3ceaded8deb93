/*
 * Provides one singleton filter per attack type. Each keeps only the cards whose expectType has
 * that type, and its type property reports which attack type it selects.
 */
package app.galtezo.axie.infinity.common.cardlist.domain

import app.galtezo.axie.infinity.common.axieCard.models.AxieCard
import app.galtezo.axie.infinity.common.axieCard.models.AxieCardAttackType

/**
 * Sealed, so a when over AttackTypeCardFilter can be exhaustive across Melee, Ranged and Support.
 */
sealed class AttackTypeCardFilter : CardFilter {
    /**
     * Each object returns a fixed constant from a getter. filterCards does not read this value, so
     * the two must be changed together.
     */
    abstract val type: AxieCardAttackType

    object Melee : AttackTypeCardFilter() {
        override val type: AxieCardAttackType
            get() = AxieCardAttackType.Melee

        override fun filterCards(cards: List<AxieCard>): List<AxieCard> {
            // The list is filtered in input order, and an empty input gives an empty result.
            return cards.filter { it.expectType is AxieCardAttackType.Melee }
        }
    }

    object Ranged : AttackTypeCardFilter() {
        override val type: AxieCardAttackType
            get() = AxieCardAttackType.Ranged

        override fun filterCards(cards: List<AxieCard>): List<AxieCard> {
            return cards.filter { it.expectType is AxieCardAttackType.Ranged }
        }
    }

    object Support : AttackTypeCardFilter() {
        override val type: AxieCardAttackType
            get() = AxieCardAttackType.Support

        override fun filterCards(cards: List<AxieCard>): List<AxieCard> {
            // As with the other two objects, the check is hard-coded and must stay in step with
            // the type getter above.
            return cards.filter { it.expectType is AxieCardAttackType.Support }
        }
    }
}
