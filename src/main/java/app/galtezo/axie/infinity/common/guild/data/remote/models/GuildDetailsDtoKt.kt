/*
 * Extension functions convert guild DTOs into domain models, mapping player entries one by one in
 * list order.
 */
@file:JvmName("GuildDetailsDtoKt")

package app.galtezo.axie.infinity.common.guild.data.remote.models

import app.galtezo.axie.infinity.common.guild.models.GuildDetails
import app.galtezo.axie.infinity.common.guild.models.GuildPlayerStats

fun GuildDetailsDto.toModel(): GuildDetails {
    return GuildDetails(
        guildStats.toModel(),
        guildPlayerStats.map { it.toModel() }
    )
}

fun GuildPlayerStatsDto.toModel(): GuildPlayerStats {
    // mmr and totalMatches widen from Int to Long, and a missing winRate becomes 0.
    return GuildPlayerStats(
        ronin,
        name,
        mmr.toLong(),
        totalMatches.toLong(),
        slpAvg,
        winRate ?: 0
    )
}
