/*
 * Draws one lazy-list row as a navigation link for an egg, following the axie row's pattern. The
 * egg's id is the link tag. The selection binding reads HomeFilledOverviewAxieIdSelector and
 * writes through SetAxieDetailAction, with no separate onNavigate sender. The destination page is
 * built from the egg itself together with the store.
 */
package app.galtezo.axie.infinity.sections.home.profile.filledProfile.overview

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import app.galtezo.axie.infinity.common.player.domain.models.PlayerAxieEgg

import app.galtezo.axie.infinity.common.profile.domain.ProfileOverviewAction
import app.galtezo.axie.infinity.common.profile.domain.ProfileOverviewState
import com.galtezo.mgframework.architecture.Store
import com.galtezo.mgframework.compose.architecture.ViewStore
import com.galtezo.mgframework.compose.navigation.NavigationLink

class EggNavigationItem(
    private val items: List<Any>,
    private val viewStore: ViewStore<ProfileOverviewState, ProfileOverviewAction>,
    private val store: Store<ProfileOverviewState, ProfileOverviewAction>,
    private val onClickAxieId: (AxieId) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // An element of any other type than PlayerAxieEgg throws ClassCastException here.
        val egg = items[index] as PlayerAxieEgg
        NavigationLink(
            selection = viewStore.binding(
                HomeFilledOverviewAxieIdSelector, SetAxieDetailAction
            ),
            tag = egg.id,
            destination = AxieDetailPageForEgg(egg, store)
        ) {
            EggListBox(
                egg, onClickAxieId
            )
        }
    }
}
