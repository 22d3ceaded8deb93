/*
 * Renders the header for a linked profile as a navigation link that opens the filled-profile page.
 * Whether the link is active comes from the player-list route, read through LinkedProfileMatcher.
 * Toggling the link writes the route back through SetNavigation. The filled-profile store is
 * passed in per call and shared by the destination page, the header view and the rating check. The
 * two callbacks are forwarded only to the header view.
 */
package app.galtezo.axie.infinity.sections.home.playerList

import androidx.compose.runtime.Composable
import app.galtezo.axie.infinity.common.playerlist.PlayerListAction
import app.galtezo.axie.infinity.common.playerlist.PlayerListRoute
import app.galtezo.axie.infinity.common.playerlist.PlayerListState
import app.galtezo.axie.infinity.common.profile.domain.FilledProfileAction
import app.galtezo.axie.infinity.common.profile.domain.FilledProfileState
import app.galtezo.axie.infinity.common.ratings.AppRatingAction
import app.galtezo.axie.infinity.common.utils.identity
import app.galtezo.axie.infinity.sections.home.profile.filledProfile.HomeFilledProfilePage
import com.galtezo.mgframework.architecture.Prism
import com.galtezo.mgframework.architecture.Store
import com.galtezo.mgframework.compose.architecture.ViewStore
import com.galtezo.mgframework.compose.navigation.NavigationLink

class LinkedProfileHeaderViewContent(
    private val store: ViewStore<PlayerListState, PlayerListAction>,
    private val onCopyWalletAddress: (String) -> Unit,
    private val onUnlinkProfile: () -> Unit
) {

    @Composable
    operator fun invoke(filledProfileStore: Store<FilledProfileState, FilledProfileAction>) {

        NavigationLink(
            binding = store.actionlessBinding { it.route?.let(LinkedProfileMatcher) },
            onNavigate = { isActive: Boolean ->
                if (isActive) {
                    store.send(PlayerListAction.SetNavigation(PlayerListRoute.Tag.LinkedProfile()))
                    // The rating check is sent only on activation and only after the route is set,
                    // so closing the link never triggers it.
                    filledProfileStore.send(
                        FilledProfileAction.AppRating(
                            AppRatingAction.CheckAppRatings
                        )
                    )
                } else {
                    // Deactivation clears the route to null instead of picking another route,
                    // which leaves the player list with no destination selected.
                    store.send(PlayerListAction.SetNavigation(null))
                }
            },
            destination = { nav, _ ->
                HomeFilledProfilePage(
                    filledProfileStore,
                    nav
                )
            },
            content = {
                FilledProfileHeaderView(filledProfileStore, onCopyWalletAddress, onUnlinkProfile)
            })
    }
}
