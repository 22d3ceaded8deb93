/*
 * Serializable wire shape of one match: its id, the winner's and both players' addresses and team
 * ids, a played-at value, and each side's axie list.
 */
package app.galtezo.axie.infinity.common.player.data.remote.models

import kotlinx.serialization.Serializable

@Serializable
data class PlayerMatchDto(
    val matchId: Long,
    val winnerAddress: String,
    val firstPlayerAddress: String,
    val firstPlayerTeamId: Int,
    val secondPlayerAddress: String,
    val secondPlayerTeamId: Int,
    val playedAt: Long,
    val team1: List<PlayerMatchAxieDto>,
    val team2: List<PlayerMatchAxieDto>,
)
