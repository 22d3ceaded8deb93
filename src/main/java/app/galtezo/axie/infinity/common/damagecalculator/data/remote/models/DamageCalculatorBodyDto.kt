/*
 * Serializable request body for the damage calculator, holding the Axie's name, class DTO, stat
 * entries and abilities.
 */
package app.galtezo.axie.infinity.common.damagecalculator.data.remote.models

import kotlinx.serialization.Serializable

@Serializable
internal data class DamageCalculatorBodyDto(
    val axieName: String,
    val axieClass: DamageCalculatorAxieClassDto,
    val stats: List<DamageCalculatorStatDto>,
    val abilities: List<DamageCalculatorAxieAbilityDto>
)
