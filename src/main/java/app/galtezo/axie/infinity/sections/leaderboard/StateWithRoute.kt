/*
 * Setter half of the route lens in StateToGuildDetailState: returns a copy of the state with its
 * route replaced, where null means no route is open.
 */
package app.galtezo.axie.infinity.sections.leaderboard

import app.galtezo.axie.infinity.common.leaderboard.LeaderboardRoute
import app.galtezo.axie.infinity.common.leaderboard.LeaderboardState

internal object StateWithRoute : (LeaderboardState, LeaderboardRoute?) -> LeaderboardState {
    override fun invoke(
        s: LeaderboardState,
        route: LeaderboardRoute?
    ): LeaderboardState =
        s.copy(route = route)
}
