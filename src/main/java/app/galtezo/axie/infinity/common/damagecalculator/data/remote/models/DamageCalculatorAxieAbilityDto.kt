/*
 * Serializable card ability record for the damage calculator: fixed card stats plus two nullable
 * fields, attackMultiplier and applyBonusDamage, which may be left null.
 */
package app.galtezo.axie.infinity.common.damagecalculator.data.remote.models

import kotlinx.serialization.Serializable

@Serializable
data class DamageCalculatorAxieAbilityDto(
    val name: String,
    val description: String,
    val defaultAttack: Int,
    val defaultDefense: Int,
    val defaultEnergy: Int,
    val expectType: String,
    val cardClass: String,
    val attackMultiplier: Int?,
    val applyBonusDamage: Boolean?
)
