/*
 * Wraps the search toolbar in a composable lambda that captures the view store and the
 * up-navigation callback, so the caller can place it later.
 */
package app.galtezo.axie.infinity.sections.home.playerList.search

import androidx.compose.runtime.Composable
import app.galtezo.axie.infinity.common.playerlist.PlayerListAction
import app.galtezo.axie.infinity.common.playerlist.PlayerListState
import com.galtezo.mgframework.compose.architecture.ViewStore

@Suppress("FunctionName")
internal fun SearchPlayerToolbarContent(
    viewStore: ViewStore<PlayerListState, PlayerListAction>,
    onNavigateUp: () -> Unit
): @Composable () -> Unit = {
    viewStore.SearchPlayerToolbar(onNavigateUp = onNavigateUp)
}
