/*
 * Builds the home page shown when no own game profile is linked. It is a function object that
 * takes a navigation flag binding and a linked-profile binding and returns a HomeEmptyProfilePage
 * wired to the shared profile store.
 */
package app.galtezo.axie.infinity.sections.home.playerList

import app.galtezo.axie.infinity.common.playerlist.PlayerListRoute
import app.galtezo.axie.infinity.common.profile.analytics.HomeEvent
import app.galtezo.axie.infinity.common.profile.domain.ProfileAction
import app.galtezo.axie.infinity.common.profile.domain.ProfileState
import app.galtezo.axie.infinity.sections.home.profile.emptyProfile.HomeEmptyProfilePage
import com.galtezo.mgframework.architecture.Store
import com.galtezo.mgframework.compose.architecture.Binding

class HomeEmptyProfileFactory(
    private val store: Store<ProfileState, ProfileAction>,
) :
    (Binding<Boolean>, Binding<PlayerListRoute.LinkedProfile>) -> HomeEmptyProfilePage {
    override fun invoke(
        nav: Binding<Boolean>,
        binding: Binding<PlayerListRoute.LinkedProfile>
    ): HomeEmptyProfilePage {
        // The trigger is always the Home value. Every page this factory builds gets that same
        // trigger together with the injected store and the caller's nav binding.
        return HomeEmptyProfilePage(
            HomeEvent.WillAddOwnGameProfile.Trigger.Home,
            store, nav)
    }
}
