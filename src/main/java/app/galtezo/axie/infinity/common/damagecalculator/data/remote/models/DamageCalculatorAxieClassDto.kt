/*
 * Serializable wrapper that carries an Axie class name in damage calculator requests.
 */
package app.galtezo.axie.infinity.common.damagecalculator.data.remote.models

import kotlinx.serialization.Serializable

@Serializable
internal data class DamageCalculatorAxieClassDto(
    val name: String
)
