package app.galtezo.axie.infinity.sections.leaderboard

import app.galtezo.axie.infinity.common.guilddetail.GuildDetailState
import app.galtezo.axie.infinity.common.leaderboard.LeaderboardRoute

/**
 * Embed side of the guild detail prism: wraps a detail state in its route case.
 */
internal object GuildDetailsToRoute : (GuildDetailState) -> LeaderboardRoute {
    override fun invoke(guildDetail: GuildDetailState): LeaderboardRoute {
        return LeaderboardRoute.GuildDetails(guildDetail)
    }
}
