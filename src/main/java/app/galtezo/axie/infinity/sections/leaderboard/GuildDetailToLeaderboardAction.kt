/*
 * Wraps a guild detail action in LeaderboardAction.GuildDetails, the embed half of the action
 * prism that LeaderboardActionToGuildDetailAction reverses.
 */
package app.galtezo.axie.infinity.sections.leaderboard

import app.galtezo.axie.infinity.common.guilddetail.GuildDetailAction
import app.galtezo.axie.infinity.common.leaderboard.LeaderboardAction

internal object GuildDetailToLeaderboardAction : (GuildDetailAction) -> LeaderboardAction {
    override fun invoke(action: GuildDetailAction): LeaderboardAction =
        LeaderboardAction.GuildDetails(action)
}
