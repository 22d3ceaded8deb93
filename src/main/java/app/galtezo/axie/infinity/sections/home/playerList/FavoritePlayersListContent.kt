/*
 * Fills a lazy list with rows chosen from the current state of a player-list store, as a function
 * object that can be passed wherever a lazy list takes its content block. Two fixed items always
 * come first. The store's loading state then decides the rest: one item while loading, an error
 * item built from the store, a single item when loaded with no favorites, or one clickable row per
 * favorite followed by a bottom spacer sized from innerPadding.
 */
package app.galtezo.axie.infinity.sections.home.playerList

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import app.galtezo.axie.infinity.common.player.domain.models.PlayerInfo
import app.galtezo.axie.infinity.common.playerlist.LoadingState
import app.galtezo.axie.infinity.common.playerlist.PlayerListAction
import app.galtezo.axie.infinity.common.playerlist.PlayerListState

import com.galtezo.mgframework.compose.architecture.ViewStore

internal class FavoritePlayersListContent(
    private val store: ViewStore<PlayerListState, PlayerListAction>,
    private val onRemoveFromFavorites: (PlayerInfo) -> Unit,
    private val innerPadding: PaddingValues,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        with(lazyListScope) {
            item(content = ComposableSingletons_FavoritePlayersListViewKt.lambda_1)
            item(content = ComposableSingletons_FavoritePlayersListViewKt.lambda_2)
            // Any LoadingState not matched below falls to else and adds nothing, so only the two
            // leading items show.
            when (store.state.loadingState) {
                LoadingState.LOADING -> item(content = ComposableSingletons_FavoritePlayersListViewKt.lambda_3)
                LoadingState.ERROR -> item { with(FavoritePlayersListErrorItem(store)) { Content() } }
                LoadingState.LOADED ->
                    if (store.state.favoritePlayers.isEmpty()) {
                        item(content = ComposableSingletons_FavoritePlayersListViewKt.lambda_5)
                    } else {
                        // Each row's click goes to a FavoritePlayersListItemClick built from that
                        // player and the store.
                        items(
                            items = store.state.favoritePlayers,
                            itemContent = {
                                Box(
                                    modifier =
                                        Modifier
                                            .clickable(
                                                onClick = FavoritePlayersListItemClick(it, store),
                                            ),
                                    contentAlignment = Alignment.TopStart,
                                ) {
                                    FavoritePlayerListItemView(
                                        it,
                                        remember(onRemoveFromFavorites) {
                                            FavoritePlayersListRemoveCallback(
                                                onRemoveFromFavorites,
                                            )
                                        },
                                    )
                                }
                            },
                        )
                        // The spacer follows only a non-empty list, so the loading, error and
                        // empty states get no bottom spacer item.
                        item { with(FavoritePlayersListBottomSpacer(innerPadding)) { Content() } }
                    }
                else -> Unit
            }
        }
    }
}
