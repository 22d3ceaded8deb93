/*
 * Flattens a decoded leaderboard entry into LeaderboardGuild, converting the guild through its own
 * toModel.
 */
@file:JvmName("LeaderboardGuildDtoKt")

package app.galtezo.axie.infinity.common.guild.data.remote.models

import app.galtezo.axie.infinity.common.guild.models.LeaderboardGuild

/**
 * A missing playerAvgWinRate becomes 0L.
 */
fun LeaderboardGuildDto.toModel() = LeaderboardGuild(
    guild = this.guild.toModel(),
    averageMmr = this.data.averageMmr,
    averageSlp = this.data.averageSlp,
    totalPlayers = this.data.totalPlayers,
    playerAvgWinRate = this.data.playerAvgWinRate ?: 0L
)
