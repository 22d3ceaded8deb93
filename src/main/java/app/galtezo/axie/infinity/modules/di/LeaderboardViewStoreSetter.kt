/*
 * Stores a leaderboard screen state into the app state by replacing only the leaderboard slice, so
 * fields read from playerList are not written back.
 */
package app.galtezo.axie.infinity.modules.di

import app.galtezo.axie.infinity.common.leaderboard.LeaderboardState
import app.galtezo.axie.infinity.common.root.ourRedux.AppState

object LeaderboardViewStoreSetter : (AppState, LeaderboardState) -> AppState {

    override fun invoke(s: AppState, f: LeaderboardState): AppState {
        return s.copy(leaderboard = f.toPartialState())
    }

}
