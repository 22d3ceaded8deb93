/*
 * Decoded JSON for an origin summon; the JSON key "class" fills className, and every field may be
 * null.
 */
package app.galtezo.axie.infinity.common.axie.data.remote.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AxieOriginSummonDto(
    val name: String?,
    @SerialName("class") val className: String?,
    val hp: String?,
    val effect: String?
)
