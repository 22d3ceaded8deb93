/*
 * Click handler that asks the leaderboard store to sort by SLP by sending a SetSortingField
 * action; how the state changes is up to the store.
 */
package app.galtezo.axie.infinity.sections.leaderboard

import app.galtezo.axie.infinity.common.leaderboard.LeaderboardAction
import app.galtezo.axie.infinity.common.leaderboard.LeaderboardState

import com.galtezo.mgframework.compose.architecture.ViewStore

private class SortBySlpClick(
    private val store: ViewStore<LeaderboardState, LeaderboardAction>
) : () -> Unit {

    override fun invoke() {
        store.send(LeaderboardAction.SetSortingField(LeaderboardState.SortingField.SLP))
    }
}
