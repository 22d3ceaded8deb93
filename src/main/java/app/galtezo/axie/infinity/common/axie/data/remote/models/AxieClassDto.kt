/*
 * Serializable remote shape of an axie class: icon URL and name.
 */
package app.galtezo.axie.infinity.common.axie.data.remote.models

import kotlinx.serialization.Serializable

@Serializable
data class AxieClassDto(
    val iconURL: String,
    val name: String
)
