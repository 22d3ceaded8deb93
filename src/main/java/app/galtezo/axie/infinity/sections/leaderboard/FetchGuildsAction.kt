/*
 * A no-argument function object tied to one view store; calling it runs the lambda below, to which
 * the class delegates its invoke.
 */
package app.galtezo.axie.infinity.sections.leaderboard

import app.galtezo.axie.infinity.common.leaderboard.LeaderboardAction
import app.galtezo.axie.infinity.common.leaderboard.LeaderboardState
import com.galtezo.mgframework.compose.architecture.ViewStore

/** Sends [LeaderboardAction.FetchGuilds] to the view store. */
internal class FetchGuildsAction(
    val viewStore: ViewStore<LeaderboardState, LeaderboardAction>,
) : () -> Unit by {
    /**
     * Each call sends one fetch action and returns nothing.
     */
    viewStore.send(LeaderboardAction.FetchGuilds)
}
