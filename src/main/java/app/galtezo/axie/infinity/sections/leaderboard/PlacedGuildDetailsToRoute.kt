/*
 * Same mapping as GuildDetailsToRoute: wraps a guild detail state in LeaderboardRoute.GuildDetails
 * to build the route for that screen.
 */
package app.galtezo.axie.infinity.sections.leaderboard

import app.galtezo.axie.infinity.common.guilddetail.GuildDetailState
import app.galtezo.axie.infinity.common.leaderboard.LeaderboardRoute

internal object PlacedGuildDetailsToRoute : (GuildDetailState) -> LeaderboardRoute {
    override fun invoke(state: GuildDetailState): LeaderboardRoute =
        LeaderboardRoute.GuildDetails(state)
}
