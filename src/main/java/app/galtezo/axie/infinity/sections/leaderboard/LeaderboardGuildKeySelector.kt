/*
 * Maps a leaderboard guild to its id, as a function suited to passing as a key selector.
 */
package app.galtezo.axie.infinity.sections.leaderboard

import app.galtezo.axie.infinity.common.guild.models.LeaderboardGuild

internal object LeaderboardGuildKeySelector : (LeaderboardGuild) -> Any? {

    override fun invoke(guild: LeaderboardGuild): Any? {
        return guild.id
    }
}
