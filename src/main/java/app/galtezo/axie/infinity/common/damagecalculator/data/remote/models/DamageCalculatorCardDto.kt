/*
 * Serializable card record for the damage calculator; when attackMultiplier or applyBonusDamage is
 * missing from the input, it decodes as null.
 */
package app.galtezo.axie.infinity.common.damagecalculator.data.remote.models

import kotlinx.serialization.Serializable

@Serializable
data class DamageCalculatorCardDto(
    val id: Int,
    val name: String,
    val cardClass: String,
    val damage: List<Int>,
    val damageBonus: List<Int>,
    val attackMultiplier: Int? = null,
    val applyBonusDamage: Boolean? = null
)
