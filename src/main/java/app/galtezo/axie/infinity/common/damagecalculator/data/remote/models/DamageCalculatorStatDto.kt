/*
 * Serializable pair of a stat name and its integer value.
 */
package app.galtezo.axie.infinity.common.damagecalculator.data.remote.models

import kotlinx.serialization.Serializable

@Serializable
internal data class DamageCalculatorStatDto(val name: String, val value: Int)
