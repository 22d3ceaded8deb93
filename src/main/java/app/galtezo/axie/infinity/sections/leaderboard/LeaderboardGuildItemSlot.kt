/*
 * Draws one leaderboard guild row as a composable slot over a box scope, from a guild, the shared
 * view store and the row's index.
 */
package app.galtezo.axie.infinity.sections.leaderboard

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

import app.galtezo.axie.infinity.common.guild.models.LeaderboardGuild
import app.galtezo.axie.infinity.common.leaderboard.LeaderboardAction
import app.galtezo.axie.infinity.common.leaderboard.LeaderboardState

import com.galtezo.mgframework.compose.architecture.ViewStore

internal class LeaderboardGuildItemSlot(
    private val guild: LeaderboardGuild,
    private val viewStore: ViewStore<LeaderboardState, LeaderboardAction>,
    private val index: Int,
) : @Composable (BoxScope) -> Unit {

    @Composable
    override fun invoke(boxScope: BoxScope) {
        // The sort order comes from the store's current state, and the rank passed is index plus
        // 4, so index 0 shows as 4.
        LeaderboardGuildItemView(
            guild,
            viewStore.state.sortingBy,
            index + 4
        )
    }

}
