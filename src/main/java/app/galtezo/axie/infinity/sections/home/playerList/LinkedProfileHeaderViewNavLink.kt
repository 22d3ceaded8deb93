/*
 * Supplies a composable function object that draws a navigation link from the player list to a
 * linked-profile destination. Whether the link is active comes from the view store's route passed
 * through LinkedProfileMatcher. Navigation changes go back through LinkedProfileSetNavigation, and
 * the destination is built by HomeEmptyProfileFactory from the profile store the instance holds.
 */
package app.galtezo.axie.infinity.sections.home.playerList

import androidx.compose.runtime.Composable
import app.galtezo.axie.infinity.common.playerlist.PlayerListAction
import app.galtezo.axie.infinity.common.playerlist.PlayerListRoute
import app.galtezo.axie.infinity.common.playerlist.PlayerListState
import app.galtezo.axie.infinity.common.profile.domain.EmptyProfileAction
import app.galtezo.axie.infinity.common.profile.domain.EmptyProfileState
import app.galtezo.axie.infinity.common.profile.domain.ProfileAction
import app.galtezo.axie.infinity.common.profile.domain.ProfileState
import app.galtezo.axie.infinity.common.utils.identity
import com.galtezo.mgframework.architecture.Prism
import com.galtezo.mgframework.architecture.Store
import com.galtezo.mgframework.compose.architecture.ViewStore
import com.galtezo.mgframework.compose.navigation.NavigationLink

/**
 * Holds two stores with separate roles: the player-list view store supplies the route binding and
 * receives navigation actions, and the profile-wide store is handed to the destination factory.
 */
internal class LinkedProfileHeaderViewNavLink(
    private val viewStore: ViewStore<PlayerListState, PlayerListAction>,
    private val store: Store<ProfileState, ProfileAction>
) : @Composable (Store<EmptyProfileState, EmptyProfileAction>) -> Unit {
    /**
     * A null route stops at ?.let, so LinkedProfileMatcher is consulted only when some route is
     * set; the binding is read-only and sends no action itself.
     */
    @Composable
    override fun invoke(emptyStore: Store<EmptyProfileState, EmptyProfileAction>) {
        // Navigates to the linked profile while the route is PlayerListRoute.LinkedProfile
        NavigationLink(
            binding = viewStore.actionlessBinding { it.route?.let(LinkedProfileMatcher) },
            onNavigate = LinkedProfileSetNavigation(viewStore),
            destination = HomeEmptyProfileFactory(store),
            content = ComposableSingletons_LinkedProfileHeaderViewKt.lambda_2
        )
    }
}
