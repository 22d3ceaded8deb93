/*
 * Holds a card's role and speciality as plain strings for kotlinx serialization.
 */
package app.galtezo.axie.infinity.common.axieCard.data.remote.models

import kotlinx.serialization.Serializable

@Serializable
data class AxieOriginClassificationDto(
    val role: String,
    val speciality: String,
)
