/*
 * Serializable pair of required role and speciality strings.
 */
package app.galtezo.axie.infinity.common.axieCard.data.local.models

import kotlinx.serialization.Serializable

@Serializable
data class AxieOriginClassificationDbo(

    val role: String,
    val speciality: String
)
