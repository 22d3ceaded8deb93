/*
 * Setter half of the route Lens: returns a copy of the state with only the route replaced, so
 * passing null clears it.
 */
package app.galtezo.axie.infinity.sections.leaderboard

import app.galtezo.axie.infinity.common.leaderboard.LeaderboardRoute
import app.galtezo.axie.infinity.common.leaderboard.LeaderboardState

internal object WithRoute : (LeaderboardState, LeaderboardRoute?) -> LeaderboardState {
    override fun invoke(state: LeaderboardState, route: LeaderboardRoute?) = state.copy(route = route)
}
