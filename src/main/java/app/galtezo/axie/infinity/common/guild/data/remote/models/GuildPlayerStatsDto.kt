/*
 * Serializable per-player guild stats, where winRate defaults to null so the field may be omitted.
 */
package app.galtezo.axie.infinity.common.guild.data.remote.models

import kotlinx.serialization.Serializable

@Serializable
data class GuildPlayerStatsDto(
    val ronin: String,
    val name: String,
    val mmr: Int,
    val totalMatches: Int,
    val slpAvg: Int,
    val winRate: Int? = null
)
