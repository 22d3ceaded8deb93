/*
 * Builds the content of a lazy list of recent player searches: a title item, then one row per
 * entry in favoritedRecentSearches. Each row is a navigation link tagged with the owner that opens
 * a player details page on a store scoped to the details route. Its favorite toggle sends add or
 * remove actions rather than changing state directly.
 */
package app.galtezo.axie.infinity.sections.home.playerList.search

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items

import app.galtezo.axie.infinity.common.playerlist.PlayerListAction
import app.galtezo.axie.infinity.common.playerlist.PlayerListRoute
import app.galtezo.axie.infinity.common.playerlist.PlayerListState
import app.galtezo.axie.infinity.sections.home.profile.filledProfile.PlayerDetailsPage

import com.galtezo.mgframework.architecture.Store
import com.galtezo.mgframework.architecture.asOptional
import com.galtezo.mgframework.compose.architecture.Binding
import com.galtezo.mgframework.compose.architecture.ViewStore
import com.galtezo.mgframework.compose.navigation.NavigationLink

/**
 * Implementing Function1 lets an instance be passed wherever a LazyListScope content lambda is
 * expected.
 */
internal class SearchPlayerListContent(
    val viewStore: ViewStore<PlayerListState, PlayerListAction>,
    val playerDetailsBinding: Binding<String?>,
    val store: Store<PlayerListState, PlayerListAction>,
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyListScope: LazyListScope) {
        lazyListScope.item(content = ComposableSingletonsSearchPlayerPage.recentSearchesTitle)

        // An empty favoritedRecentSearches leaves only the title item.
        lazyListScope.items(viewStore.state.favoritedRecentSearches) { favoriteAxiesInfo ->
            NavigationLink(
                tag = favoriteAxiesInfo.axieInfo.owner,
                selection = playerDetailsBinding,
                destination = { nav ->
                    PlayerDetailsPage(
                        favoriteAxiesInfo.axieInfo.owner,
                        // Scope the store to the player details route and actions
                        store.derived(
                            (PlayerListState.route.asOptional() + PlayerListRoute.playerDetails)
                                .extract,
                            PlayerListAction.playerDetails
                                .embed
                        ),
                        nav
                    )
                }
            ) {
                // The toggle getter returns the isOwnerFavorited value captured for this row, and
                // setting it maps the new Boolean to an action.
                RecentSearchAxieListItemView(
                    favoriteAxiesInfo.axieInfo,
                    viewStore.binding(
                        getter = { favoriteAxiesInfo.isOwnerFavorited },
                        transform = { state ->
                            if (state) {
                                // Turning the toggle on sends both owner and ownerName.
                                PlayerListAction.AddToFavorites(
                                    favoriteAxiesInfo.axieInfo.owner,
                                    favoriteAxiesInfo.axieInfo.ownerName,
                                )
                            } else {
                                // Turning the toggle off identifies the player by owner alone.
                                PlayerListAction.RemoveFromFavorites(
                                    favoriteAxiesInfo.axieInfo.owner
                                )
                            }
                        }
                    )
                )
            }
        }
    }
}
