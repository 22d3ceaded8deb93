/*
 * Declares what the damage calculator needs on top of axie search: app rating access, a per-axie
 * damage fetch returned as an Effect, and two analytics calls for card changes and resets.
 */
package app.galtezo.axie.infinity.common.damagecalculator.domain

import app.galtezo.axie.infinity.common.damagecalculator.analytics.DamageCalculatorEvent
import app.galtezo.axie.infinity.common.damagecalculator.domain.models.DamageCalculatorAxie
import app.galtezo.axie.infinity.common.damagecalculator.domain.models.DamageCalculatorAxieDamage
import app.galtezo.axie.infinity.common.ratings.AppRatingEnvironment

import com.galtezo.mgframework.architecture.Effect

interface DamageCalculatorEnvironment : SearchAxieDamageCalculatorEnvironment {
    companion object

    val appRatingEnvironment: AppRatingEnvironment
    /**
     * The selected flag is passed alongside the axie rather than read from it.
     */
    fun fetchAxieDamage(axie: DamageCalculatorAxie, isCardSelected: Boolean): Effect<DamageCalculatorAxieDamage>

    /**
     * Takes the axie id as a String, four Int counts and a format, and returns nothing, so callers
     * have no result to await.
     */
    fun trackDidChangeCard(
        axieId: String,
        selectedAxies: Int,
        activeAxies: Int,
        activeCardsAfterChange: Int,
        totalActiveCardsAfterChange: Int,
        format: DamageCalculatorEvent.Format,
    )

    /**
     * Has the same shape as the card-change call, but with no axie id and three counts.
     */
    fun trackDidResetDamageCalculator(
        selectedAxies: Int,
        activeAxies: Int,
        totalActiveCards: Int,
        format: DamageCalculatorEvent.Format,
    )
}
