/*
 * Pulls the guild detail state out of a LeaderboardRoute.GuildDetails route; any other route
 * yields null, as in RouteToGuildDetailState.
 */
package app.galtezo.axie.infinity.sections.leaderboard

import app.galtezo.axie.infinity.common.guilddetail.GuildDetailState
import app.galtezo.axie.infinity.common.leaderboard.LeaderboardRoute

internal object PlacedRouteToGuildDetailState : (LeaderboardRoute) -> GuildDetailState? {
    override fun invoke(route: LeaderboardRoute): GuildDetailState? = when (route) {
            is LeaderboardRoute.GuildDetails -> route.state
            else -> null
        }
}
