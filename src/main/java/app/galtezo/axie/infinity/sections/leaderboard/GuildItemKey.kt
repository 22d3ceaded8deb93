/*
 * Maps each leaderboard guild to its id as a key, ignoring the list index.
 */
package app.galtezo.axie.infinity.sections.leaderboard

import app.galtezo.axie.infinity.common.guild.models.LeaderboardGuild

internal object GuildItemKey : (Int, LeaderboardGuild) -> Any {
    override fun invoke(index: Int, guild: LeaderboardGuild): Any {
        return guild.id
    }
}
