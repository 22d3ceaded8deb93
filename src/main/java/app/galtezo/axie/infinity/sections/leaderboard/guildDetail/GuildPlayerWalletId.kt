/*
 * Keys a player by wallet id, ignoring index, so reordering keeps each key.
 */
package app.galtezo.axie.infinity.sections.leaderboard.guildDetail

import app.galtezo.axie.infinity.common.guild.models.GuildPlayerStats

internal object GuildPlayerWalletId : (Int, GuildPlayerStats) -> Any {

    override fun invoke(index: Int, player: GuildPlayerStats): Any = player.walletId
}
