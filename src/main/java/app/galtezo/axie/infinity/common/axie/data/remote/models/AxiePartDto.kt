/*
 * Decoded JSON for one part; every field is required except iconURL, which may be null.
 */
package app.galtezo.axie.infinity.common.axie.data.remote.models

import kotlinx.serialization.Serializable

@Serializable
data class AxiePartDto(
    val id: String,
    val name: String,
    val `class`: String,
    val type: String,
    val iconURL: String?
)
