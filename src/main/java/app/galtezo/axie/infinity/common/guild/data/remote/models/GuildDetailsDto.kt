/*
 * Serializable payload pairing one guild's leaderboard stats with its per-player stats list.
 */
package app.galtezo.axie.infinity.common.guild.data.remote.models

import kotlinx.serialization.Serializable

@Serializable
data class GuildDetailsDto(
    val guildStats: LeaderboardGuildDto,
    val guildPlayerStats: List<GuildPlayerStatsDto>
)
