package app.galtezo.axie.infinity.modules.fakeData

import app.galtezo.axie.infinity.common.guild.models.AxieGuild
import app.galtezo.axie.infinity.common.guild.models.GuildPlayerStats
import app.galtezo.axie.infinity.common.guild.models.LeaderboardGuild

/**
 * link is null while every social link is set, so both the nullable and the filled cases appear.
 */
object GuildObjectMother {
    val guild = AxieGuild(
        guildId = 13,
        name = "Galtezo",
        shortName = "TAC",
        link = null,
        socialLinks = AxieGuild.SocialLinks(
            discord = "test",
            preview = "test",
            telegram = "test",
            youtube = "test",
        )
    )

    /**
     * Wraps the guild above, so the leaderboard entry always shares its id and names.
     */
    val leaderboardGuild = LeaderboardGuild(
        axieGuild = guild,
        slpEarned = 1000,
        playerCount = 409,
        arenaElo = 702,
        leaderboardPosition = 45,
    )

    val player = GuildPlayerStats(
        address = "nsonkofs",
        nickname = "Sample Player",
        currentSlp = 2400,
        historicalSlp = 1234,
        arenaAverageElo = 323,
        leaderboardRanking = 68,
    )
}
