/*
 * Serializable shape of one axie in a match payload, with a nested class carrying its class icon
 * and name.
 */
package app.galtezo.axie.infinity.common.matches.data.remote.models

import kotlinx.serialization.Serializable

@Serializable
data class ApiMatchAxieDto(
    val axieId: String,
    val axieImageURL: String,
    val axieClass: AxieClass,
    val level: Int
) {
    @Serializable
    data class AxieClass(
        val iconURL: String,
        val name: String
    )
}
