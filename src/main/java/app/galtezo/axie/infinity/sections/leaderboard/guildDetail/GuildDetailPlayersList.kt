/*
 * Adds one lazy-list row per entry in the state's sortedPlayers. Each row is a padded
 * NavigationLink tagged with the player's walletId and bound to the shared String? binding. Its
 * destination is a PlayerDetailsPageFactory built from that player's stats and the store, and its
 * content is a GuildPlayerNavigationItem given the stats, the row index and the view store.
 */
package app.galtezo.axie.infinity.sections.leaderboard.guildDetail

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import app.galtezo.axie.infinity.common.guilddetail.GuildDetailAction
import app.galtezo.axie.infinity.common.guilddetail.GuildDetailState

import com.galtezo.mgframework.architecture.Store
import com.galtezo.mgframework.compose.architecture.Binding
import com.galtezo.mgframework.compose.architecture.ViewStore
import com.galtezo.mgframework.compose.navigation.NavigationLink

internal class GuildDetailPlayersList(
    val viewStore: ViewStore<GuildDetailState, GuildDetailAction>,
    val binding: Binding<String?>,
    val store: Store<GuildDetailState, GuildDetailAction>
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // The list is read once per invocation. The count, key, content type and content lambdas
        // all index into this same list, so they stay consistent even if the state changes later.
        val sortedPlayers = viewStore.state.sortedPlayers
        scope.items(
            count = sortedPlayers.size,
            key = { index -> GuildPlayerWalletId(index, sortedPlayers[index]) },
            // All rows share the same (default) content type.
            contentType = { index -> sortedPlayers[index]; null },
            itemContent = { index ->
                val stats = sortedPlayers[index]
                NavigationLink(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    tag = stats.walletId,
                    selection = binding,
                    destination = PlayerDetailsPageFactory(stats, store),
                    content = { GuildPlayerNavigationItem(stats, index, viewStore)(this) }
                )
            }
        )
    }
}
