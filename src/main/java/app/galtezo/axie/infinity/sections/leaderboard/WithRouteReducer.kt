/*
 * Returns a copy of the given state with only its route replaced, so passing a null route clears
 * it.
 */
package app.galtezo.axie.infinity.sections.leaderboard

import app.galtezo.axie.infinity.common.leaderboard.LeaderboardRoute
import app.galtezo.axie.infinity.common.leaderboard.LeaderboardState

/** Writes the route into the state. */
internal object WithRouteReducer : (
    LeaderboardState,
    LeaderboardRoute?,
) -> LeaderboardState by {
        state,
        route,
    ->
    state.copy(route = route)
}
