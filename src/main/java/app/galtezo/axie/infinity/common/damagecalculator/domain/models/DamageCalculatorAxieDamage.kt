/*
 * Holds damage totals as integer lists alongside the per-card damage entries.
 */
package app.galtezo.axie.infinity.common.damagecalculator.domain.models

data class DamageCalculatorAxieDamage(
    val total: List<Int>,
    val totalBonus: List<Int>,
    val totalV2: List<Int>,
    val cards: List<DamageCalculatorCardDamage>
)
