/*
 * Composable content for a guild detail page that draws one leaderboard guild next to the sorting
 * field currently held in the shared leaderboard store.
 */
package app.galtezo.axie.infinity.sections.leaderboard

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

import app.galtezo.axie.infinity.common.guild.models.LeaderboardGuild
import app.galtezo.axie.infinity.common.leaderboard.LeaderboardAction
import app.galtezo.axie.infinity.common.leaderboard.LeaderboardState

import com.galtezo.mgframework.compose.architecture.ViewStore

internal class GuildDetailPageContent(
    private val guild: LeaderboardGuild,
    private val store: ViewStore<LeaderboardState, LeaderboardAction>
) : @Composable (BoxScope) -> Unit {

    @Composable
    override fun invoke(scope: BoxScope) {
        // The sorting field is read from the store when this composes, not captured when the
        // object is built.
        FirstLeaderboardGuildView(
            guild = guild,
            activeSortingField = store.state.sortingBy,
        )
    }
}
