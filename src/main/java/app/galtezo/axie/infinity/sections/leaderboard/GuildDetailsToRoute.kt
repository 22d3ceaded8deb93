/*
 * Wraps a guild detail state in LeaderboardRoute.GuildDetails, serving as embed for the route
 * prism with RouteToGuildDetailState as its inverse.
 */
package app.galtezo.axie.infinity.sections.leaderboard

import app.galtezo.axie.infinity.common.guilddetail.GuildDetailState
import app.galtezo.axie.infinity.common.leaderboard.LeaderboardRoute

internal object GuildDetailsToRoute : (GuildDetailState) -> LeaderboardRoute {
    override fun invoke(state: GuildDetailState): LeaderboardRoute =
        LeaderboardRoute.GuildDetails(state)
}
