package app.galtezo.axie.infinity.common.player.domain.models

/**
 * Represents the player info at a given date (it's basically the [PlayerInfo] kept for history)
 */
data class PlayerHistory(
    val slp: Int,
    val claimableSlp: Int,
    val mmr: Int,
    val rank: Int,
    val createdAt: String,
)
