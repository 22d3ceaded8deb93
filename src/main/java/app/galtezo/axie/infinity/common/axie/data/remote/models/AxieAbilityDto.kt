/*
 * Holds one ability as kotlinx.serialization decodes it from remote data, before mapping to the
 * app model.
 */
package app.galtezo.axie.infinity.common.axie.data.remote.models

import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding fails unless every key is present.
 */
@Serializable
data class AxieAbilityDto(
    val id: String,
    val name: String,
    val description: String,
    val mountedImageURL: String,
    val imageURL: String,
    val iconURL: String,
    val defaultAttack: Int,
    val defaultDefense: Int,
    val defaultEnergy: Int,
    val expectType: String,
    val cardClass: String,
)
