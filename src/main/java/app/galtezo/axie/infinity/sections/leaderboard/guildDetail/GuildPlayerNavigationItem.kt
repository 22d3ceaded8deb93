/*
 * Draws one guild member row from the player's stats, its list position and the store's current
 * sort order.
 */
package app.galtezo.axie.infinity.sections.leaderboard.guildDetail

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

import app.galtezo.axie.infinity.common.guild.models.GuildPlayerStats
import app.galtezo.axie.infinity.common.guilddetail.GuildDetailAction
import app.galtezo.axie.infinity.common.guilddetail.GuildDetailState

import com.galtezo.mgframework.compose.architecture.ViewStore

internal class GuildPlayerNavigationItem(
    private val player: GuildPlayerStats,
    private val index: Int,
    private val store: ViewStore<GuildDetailState, GuildDetailAction>
) : @Composable (BoxScope) -> Unit {

    @Composable
    override fun invoke(scope: BoxScope) {
        // The zero-based index becomes a one-based rank, so the player at index 0 is shown as 1;
        // sortingBy is read from state on each composition.
        GuildPlayerItemView(
            player,
            index + 1,
            store.state.sortingBy
        )
    }
}
