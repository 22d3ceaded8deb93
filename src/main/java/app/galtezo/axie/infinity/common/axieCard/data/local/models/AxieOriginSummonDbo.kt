/*
 * Serializable summon record with every field nullable; className uses the serial key "class".
 */
package app.galtezo.axie.infinity.common.axieCard.data.local.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AxieOriginSummonDbo(
    val name: String?,

    @SerialName("class")
    val className: String?,

    val hp: String?,
    val effect: String?
)
