/*
 * Draws one lazy-list row as a navigation link for an axie. The element at the index is cast to
 * PlayerAxie, and its id becomes the link tag. The link's selection is read from the view store
 * through HomeFilledOverviewAxieIdSelector. Navigation is reported through SetAxieDetailSender,
 * and the destination page is built from the full store.
 */
package app.galtezo.axie.infinity.sections.home.profile.filledProfile.overview

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import app.galtezo.axie.infinity.common.player.domain.models.PlayerAxie

import app.galtezo.axie.infinity.common.profile.domain.ProfileOverviewAction
import app.galtezo.axie.infinity.common.profile.domain.ProfileOverviewState
import com.galtezo.mgframework.architecture.Store
import com.galtezo.mgframework.compose.architecture.ViewStore
import com.galtezo.mgframework.compose.navigation.NavigationLink

class AxieNavigationItem(
    private val items: List<Any>,
    private val viewStore: ViewStore<ProfileOverviewState, ProfileOverviewAction>,
    private val store: Store<ProfileOverviewState, ProfileOverviewAction>,
    private val onClickAxieId: (AxieId) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // An element of any other type than PlayerAxie throws ClassCastException here.
        val axie = items[index] as PlayerAxie
        NavigationLink(
            selection = viewStore.actionlessBinding(HomeFilledOverviewAxieIdSelector),
            tag = axie.id,
            onNavigate = SetAxieDetailSender(viewStore),
            destination = AxieDetailPageForValue(store)
        ) {
            AxieListBox(axie, onClickAxieId)
        }
    }
}
