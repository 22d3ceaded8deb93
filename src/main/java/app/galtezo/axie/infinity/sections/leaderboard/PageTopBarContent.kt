/*
 * Wraps the leaderboard top bar for one view store as a composable function value, so the bar can
 * be handed on as a plain lambda.
 */
package app.galtezo.axie.infinity.sections.leaderboard

import androidx.compose.runtime.Composable

import app.galtezo.axie.infinity.common.leaderboard.LeaderboardAction
import app.galtezo.axie.infinity.common.leaderboard.LeaderboardState

import com.galtezo.mgframework.compose.architecture.ViewStore

private class PageTopBarContent(
    private val store: ViewStore<LeaderboardState, LeaderboardAction>
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        store.LeaderboardTopBar()
    }
}
