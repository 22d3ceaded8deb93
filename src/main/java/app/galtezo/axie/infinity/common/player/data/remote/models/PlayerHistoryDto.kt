/*
 * Serializable payload for one player history record, with createdAt kept as raw text.
 */
package app.galtezo.axie.infinity.common.player.data.remote.models

import kotlinx.serialization.Serializable

@Serializable
internal data class PlayerHistoryDto(
    val slp: Int,
    val claimableSlp: Int,
    val mmr: Int,
    val rank: Int,
    val createdAt: String
)
