/*
 * Getter half of the route Lens in GuildDetailStateSelector; it returns the current route, which
 * may be null.
 */
package app.galtezo.axie.infinity.sections.leaderboard

import app.galtezo.axie.infinity.common.leaderboard.LeaderboardRoute
import app.galtezo.axie.infinity.common.leaderboard.LeaderboardState

internal object RouteOf : (LeaderboardState) -> LeaderboardRoute? {
    override fun invoke(state: LeaderboardState) = state.route
}
