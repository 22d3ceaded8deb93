/*
 * Extracts the LeaderboardAction from an AppAction.Leaderboard through a safe cast, so any other
 * AppAction variant maps to null rather than throwing.
 */
package app.galtezo.axie.infinity.modules.di

import app.galtezo.axie.infinity.common.leaderboard.LeaderboardAction
import app.galtezo.axie.infinity.common.root.ourRedux.AppAction

object AppViewModelModuleLeaderboardViewStoreInlinedGetLeaderboard4 : Function1<AppAction, LeaderboardAction?> {
    override fun invoke(action: AppAction): LeaderboardAction? {
        return (action as? AppAction.Leaderboard)?.action
    }
}
