/*
 * Serializable response body holding one url string, decoded via kotlinx.serialization.
 */
package app.galtezo.axie.infinity.common.share.data.remote.models

import kotlinx.serialization.Serializable

@Serializable
data class ShareResponseDto(
    val url: String
)
