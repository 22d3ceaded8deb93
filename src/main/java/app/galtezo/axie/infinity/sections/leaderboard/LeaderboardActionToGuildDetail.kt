/*
 * Extracts the guild detail action wrapped in a GuildDetails leaderboard action; every other
 * leaderboard action yields null.
 */
package app.galtezo.axie.infinity.sections.leaderboard

import app.galtezo.axie.infinity.common.guilddetail.GuildDetailAction
import app.galtezo.axie.infinity.common.leaderboard.LeaderboardAction

internal object LeaderboardActionToGuildDetail : (LeaderboardAction) -> GuildDetailAction? {
    override fun invoke(action: LeaderboardAction): GuildDetailAction? {
        return when (action) {
            is LeaderboardAction.GuildDetails -> action.action
            else -> null
        }
    }
}
