/*
 * One player's wallet id, name, MMR, matches, SLP average and win rate.
 */
package app.galtezo.axie.infinity.common.guild.models

data class GuildPlayerStats(
    val walletId: String,
    val name: String,
    val mmr: Long,
    val totalMatches: Long,
    val slpAverage: Int,
    val winrate: Int
)
