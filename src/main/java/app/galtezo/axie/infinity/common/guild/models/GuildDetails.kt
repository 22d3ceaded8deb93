/*
 * Pairs a leaderboard guild with a list of per-player stats.
 */
package app.galtezo.axie.infinity.common.guild.models

data class GuildDetails(
    val guild: LeaderboardGuild,
    val players: List<GuildPlayerStats>,
)
