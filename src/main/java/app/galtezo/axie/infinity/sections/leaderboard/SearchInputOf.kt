/*
 * Reads the current search input string from the leaderboard state.
 */
package app.galtezo.axie.infinity.sections.leaderboard

import app.galtezo.axie.infinity.common.leaderboard.LeaderboardState

private object SearchInputOf : (LeaderboardState) -> String {
    override fun invoke(state: LeaderboardState) = state.searchInput
}
