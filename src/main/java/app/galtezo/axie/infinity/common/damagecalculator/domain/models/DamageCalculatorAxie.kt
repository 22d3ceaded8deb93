/*
 * Axie state for the damage calculator: its info, a selection flag and a nullable damage result.
 */
package app.galtezo.axie.infinity.common.damagecalculator.domain.models

data class DamageCalculatorAxie(
    val info: DamageCalculatorAxieInfo,
    val isSelected: Boolean,
    val damage: DamageCalculatorAxieDamage?
) {
    /**
     * Joins axie id, card id and card name with underscores, so axie "7" with card 3 "Bite" gives
     * "7_3_Bite".
     */
    fun getExpandedKey(card: DamageCalculatorCardDamage): String {
        return "${info.axieId}_${card.id}_${card.name}"
    }
}
