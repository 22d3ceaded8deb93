/*
 * Maps raw search text to a leaderboard action that carries that same text unchanged.
 */
package app.galtezo.axie.infinity.sections.leaderboard

import app.galtezo.axie.infinity.common.leaderboard.LeaderboardAction

private object ChangeSearchInputAction : (String) -> LeaderboardAction {
    override fun invoke(input: String) =
        LeaderboardAction.ChangeSearchInput(input)
}
