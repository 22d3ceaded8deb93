/*
 * Extracts the guild-detail action nested in a leaderboard action; the safe cast returns null for
 * any other leaderboard action variant.
 */
package app.galtezo.axie.infinity.sections.leaderboard

import app.galtezo.axie.infinity.common.guilddetail.GuildDetailAction
import app.galtezo.axie.infinity.common.leaderboard.LeaderboardAction

internal object GuildDetailActionOf : (LeaderboardAction) -> GuildDetailAction? {
    override fun invoke(action: LeaderboardAction) =
        (action as? LeaderboardAction.GuildDetails)?.action
}
