/*
 * Wraps the injected leaderboard store in an Android ViewModel and forwards every Store member to
 * it through delegation, so screens can use the ViewModel directly as that store.
 */
package app.galtezo.axie.infinity.sections.leaderboard

import androidx.lifecycle.ViewModel
import app.galtezo.axie.infinity.common.leaderboard.LeaderboardAction
import app.galtezo.axie.infinity.common.leaderboard.LeaderboardState
import com.galtezo.mgframework.architecture.Store
import javax.inject.Inject

data class LeaderboardViewStore @Inject constructor(
    private val store: Store<LeaderboardState, LeaderboardAction>
) : ViewModel(), Store<LeaderboardState, LeaderboardAction> by store
