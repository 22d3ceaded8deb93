/*
 * Adds leaderboard averages and a player count to an AxieGuild, whose fields it exposes directly.
 */
package app.galtezo.axie.infinity.common.guild.models

data class LeaderboardGuild(
    val guild: AxieGuild,
    val averageMmr: Long,
    val averageSlp: Long,
    val totalPlayers: Long,
    val playerAvgWinRate: Long,
) {
    val id
        get() = guild.id
    val name
        get() = guild.name
    val acronym
        get() = guild.acronym
    val logoUrl
        get() = guild.logoUrl

    /**
     * Empty, so extensions can be declared on it.
     */
    companion object;
}
