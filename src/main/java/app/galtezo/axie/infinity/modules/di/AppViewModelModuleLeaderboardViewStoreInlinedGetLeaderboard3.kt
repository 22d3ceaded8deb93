/*
 * Wraps a LeaderboardAction in AppAction.Leaderboard, so leaderboard-scoped actions can travel as
 * the app-wide action type.
 */
package app.galtezo.axie.infinity.modules.di

import app.galtezo.axie.infinity.common.leaderboard.LeaderboardAction
import app.galtezo.axie.infinity.common.root.ourRedux.AppAction

object AppViewModelModuleLeaderboardViewStoreInlinedGetLeaderboard3 : Function1<LeaderboardAction, AppAction> {
    override fun invoke(action: LeaderboardAction): AppAction {
        return AppAction.Leaderboard(action)
    }
}
