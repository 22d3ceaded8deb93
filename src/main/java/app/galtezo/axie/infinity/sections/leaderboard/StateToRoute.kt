package app.galtezo.axie.infinity.sections.leaderboard

import app.galtezo.axie.infinity.common.leaderboard.LeaderboardRoute
import app.galtezo.axie.infinity.common.leaderboard.LeaderboardState

/**
 * Getter half of the route lens. It always succeeds because every state holds a route.
 */
internal object StateToRoute : (LeaderboardState) -> LeaderboardRoute {
    override fun invoke(state: LeaderboardState): LeaderboardRoute =
        state.route
}
