/*
 * Unwraps the guild detail action from LeaderboardAction.GuildDetails and returns null for every
 * other case, acting as the extract half of the prism in GuildDetailActionEmbed.
 */
package app.galtezo.axie.infinity.sections.leaderboard

import app.galtezo.axie.infinity.common.guilddetail.GuildDetailAction
import app.galtezo.axie.infinity.common.leaderboard.LeaderboardAction

internal object LeaderboardActionToGuildDetailAction : (LeaderboardAction) -> GuildDetailAction? {
    override fun invoke(action: LeaderboardAction): GuildDetailAction? =
        when (action) {
            is LeaderboardAction.GuildDetails -> action.action
            else -> null
        }
}
