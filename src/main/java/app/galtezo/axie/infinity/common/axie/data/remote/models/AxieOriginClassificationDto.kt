/*
 * A serializable pair of role and speciality strings, both required when decoding.
 */
package app.galtezo.axie.infinity.common.axie.data.remote.models

import kotlinx.serialization.Serializable

@Serializable
data class AxieOriginClassificationDto(
    val role: String,
    val speciality: String
)
