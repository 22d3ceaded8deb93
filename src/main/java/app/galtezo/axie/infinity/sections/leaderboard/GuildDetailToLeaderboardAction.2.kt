package app.galtezo.axie.infinity.sections.leaderboard

import app.galtezo.axie.infinity.common.guilddetail.GuildDetailAction
import app.galtezo.axie.infinity.common.leaderboard.LeaderboardAction

/**
 * Wraps a guild detail action so that the leaderboard store can receive it.
 */
internal object GuildDetailToLeaderboardAction : (GuildDetailAction) -> LeaderboardAction {
    override fun invoke(action: GuildDetailAction): LeaderboardAction {
        return LeaderboardAction.GuildDetails(action)
    }
}
