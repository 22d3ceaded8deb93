/*
 * Serializable rating change carrying the gain together with the old and new values.
 */
package app.galtezo.axie.infinity.common.matches.data.remote.models

import kotlinx.serialization.Serializable

@Serializable
data class ApiEloChangeDto (
    val gain: Int,
    val old: Int,
    val new: Int
)
