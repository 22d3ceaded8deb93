/*
 * Reads the current route from the leaderboard state, giving null while none is open, the same as
 * StateToRoute.
 */
package app.galtezo.axie.infinity.sections.leaderboard

import app.galtezo.axie.infinity.common.leaderboard.LeaderboardRoute
import app.galtezo.axie.infinity.common.leaderboard.LeaderboardState

internal object PlacedStateToRoute : (LeaderboardState) -> LeaderboardRoute? {
    override fun invoke(state: LeaderboardState): LeaderboardRoute? =
        state.route
}
