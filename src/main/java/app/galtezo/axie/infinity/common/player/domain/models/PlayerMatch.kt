/*
 * Records one match between two addresses, each with a team id and an axie list; the winner is
 * stored as an address.
 */
package app.galtezo.axie.infinity.common.player.domain.models

data class PlayerMatch(
        val matchId: Long,
        val winnerAddress: String,
        val firstPlayerAddress: String,
        val firstPlayerTeamId: Int,
        val secondPlayerAddress: String,
        val secondPlayerTeamId: Int,
        val playedAt: Long,
        val team1: List<PlayerMatchAxie>,
        val team2: List<PlayerMatchAxie>
)
