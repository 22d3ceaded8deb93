package app.galtezo.axie.infinity.common.damagecalculator.domain.models

import app.galtezo.axie.infinity.common.axie.data.models.AxieClass

/**
 * An empty damageBonus makes showApplyBonus false, since any list contains all of an empty list.
 */
data class DamageCalculatorCardDamage(
    val id: Int,
    val name: String,
    val cardClass: AxieClass,
    val damage: List<Int>,
    val damageBonus: List<Int>,
    val attackMultiplier: Int?,
    val applyBonusDamage: Boolean
) {
    // True when the bonus damage holds values not found in the base damage.
    val showApplyBonus: Boolean
        get() = !damage.containsAll(damageBonus)
}
