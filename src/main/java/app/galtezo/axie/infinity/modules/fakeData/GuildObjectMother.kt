/*
 * Supplies guild fixtures: one AxieGuild, a leaderboard entry that wraps it, and one player's
 * stats.
 */
package app.galtezo.axie.infinity.modules.fakeData

import app.galtezo.axie.infinity.common.guild.models.AxieGuild
import app.galtezo.axie.infinity.common.guild.models.GuildPlayerStats
import app.galtezo.axie.infinity.common.guild.models.LeaderboardGuild

/**
 * logoUrl is null while every social link is set, so both the nullable and the filled cases appear.
 */
object GuildObjectMother {
    /**
     * PlayerInfoObjectMother also uses this value, so edits here change that player's guild too.
     */
    val guild = AxieGuild(
        id = 13,
        name = "Galtezo",
        acronym = "TAC",
        logoUrl = null,
        socialLinks = AxieGuild.SocialLinks(
            discord = "test",
            twitter = "test",
            facebook = "test",
            website = "test",
        )
    )

    /**
     * This holds the same guild instance rather than a copy, so its name and links always match
     * guild.
     */
    val leaderboardGuild = LeaderboardGuild(
        guild = guild,
        averageMmr = 702,
        averageSlp = 1000,
        totalPlayers = 409,
        playerAvgWinRate = 45,
    )

    /**
     * This stands alone; none of its fields link it to guild.
     */
    val player = GuildPlayerStats(
        walletId = "nsonkofs",
        name = "Sample Player",
        mmr = 323,
        totalMatches = 1234,
        slpAverage = 2400,
        winrate = 68,
    )
}
