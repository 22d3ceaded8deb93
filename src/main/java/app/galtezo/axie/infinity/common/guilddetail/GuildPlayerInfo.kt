/*
 * Converts a leaderboard player's stats into a PlayerInfo tied to the given guild, copying wallet,
 * name, MMR as Int and SLP average, and zeroing every other field.
 */
package app.galtezo.axie.infinity.common.guilddetail

import app.galtezo.axie.infinity.common.guild.models.AxieGuild
import app.galtezo.axie.infinity.common.guild.models.GuildPlayerStats
import app.galtezo.axie.infinity.common.player.domain.models.PlayerInfo

fun GuildPlayerStats.toPlayerInfo(guild: AxieGuild): PlayerInfo {
    return PlayerInfo(
        this.walletId,
        this.name,
        this.mmr.toInt(),
        0,
        0,
        0L,
        0,
        0L,
        this.slpAverage,
        guild
    )
}
