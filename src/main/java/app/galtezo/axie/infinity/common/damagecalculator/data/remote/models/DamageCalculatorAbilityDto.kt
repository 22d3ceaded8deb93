/*
 * Serializable ability record for the damage calculator API, holding text fields, default attack,
 * defense and energy values, and card class.
 */
package app.galtezo.axie.infinity.common.damagecalculator.data.remote.models

import kotlinx.serialization.Serializable

@Serializable
data class DamageCalculatorAbilityDto(
    val name: String,
    val description: String,
    val defaultAttack: Int,
    val defaultDefense: Int,
    val defaultEnergy: Int,
    val expectType: String,
    val cardClass: String,
)
