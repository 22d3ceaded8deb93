/*
 * Holds a damage-calculation result as three integer lists plus per-card entries, serializable via
 * kotlinx.serialization.
 */
package app.galtezo.axie.infinity.common.damagecalculator.data.remote.models

import kotlinx.serialization.Serializable

@Serializable
internal data class DamageCalculatorResponseDto(
    val total: List<Int>,
    val totalBonus: List<Int>,
    val totalV2: List<Int>,
    val cards: List<DamageCalculatorCardDto>,
)
