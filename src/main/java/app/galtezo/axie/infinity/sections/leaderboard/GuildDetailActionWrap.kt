/*
 * Wraps a guild-detail action in the GuildDetails leaderboard action, the inverse of
 * GuildDetailActionOf on that variant.
 */
package app.galtezo.axie.infinity.sections.leaderboard

import app.galtezo.axie.infinity.common.guilddetail.GuildDetailAction
import app.galtezo.axie.infinity.common.leaderboard.LeaderboardAction

internal object GuildDetailActionWrap : (GuildDetailAction) -> LeaderboardAction {
    override fun invoke(action: GuildDetailAction) =
        LeaderboardAction.GuildDetails(action = action)
}
