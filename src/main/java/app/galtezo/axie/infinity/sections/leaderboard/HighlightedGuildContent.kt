/*
 * Draws one leaderboard guild in highlighted form inside a box scope, passing the guild, the sort
 * field read from the view store's current state, and fixed placement and color values.
 */
package app.galtezo.axie.infinity.sections.leaderboard

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

import app.galtezo.axie.infinity.common.guild.models.LeaderboardGuild
import app.galtezo.axie.infinity.common.leaderboard.LeaderboardAction
import app.galtezo.axie.infinity.common.leaderboard.LeaderboardState

import com.galtezo.mgframework.compose.architecture.ViewStore
import com.galtezo.mgframework.compose.designSystem.tokens.GaltezoColors

internal class HighlightedGuildContent(
    private val guild: LeaderboardGuild,
    private val viewStore: ViewStore<LeaderboardState, LeaderboardAction>,
) : @Composable (BoxScope) -> Unit {
    @Composable
    override fun invoke(scope: BoxScope) {
        // Placement is always 2 and color always neutral20, so only the guild and sortingBy vary
        // between calls.
        HighlightedLeaderboardGuildView(
            guild = guild,
            sortingField = viewStore.state.sortingBy,
            placement = 2,
            color = GaltezoColors.neutral20,
        )
    }
}
