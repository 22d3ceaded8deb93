/*
 * Describes one summon entry decoded by kotlinx.serialization; every field is a nullable string,
 * and the JSON key "class" fills className.
 */
package app.galtezo.axie.infinity.common.axieCard.data.remote.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AxieOriginSummonDto(
    val name: String?,
    @SerialName("class")
    val className: String?,
    val hp: String?,
    val effect: String?,
)
