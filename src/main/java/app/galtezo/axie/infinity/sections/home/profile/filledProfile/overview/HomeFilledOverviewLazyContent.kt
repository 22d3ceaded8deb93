/*
 * Builds the rows of the filled profile overview list in a fixed order: top spacing, the SLP
 * summary, the axie section, an optional unlink row, then bottom spacing. Which rows appear is
 * decided from viewStore.state when invoke runs, and the axie section depends on the load state of
 * state.axies: real rows, one error item, or placeholders.
 */
package app.galtezo.axie.infinity.sections.home.profile.filledProfile.overview

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.ui.unit.dp
import app.galtezo.axie.infinity.common.player.domain.models.PlayerAxie
import app.galtezo.axie.infinity.common.player.domain.models.PlayerAxieEgg
import app.galtezo.axie.infinity.common.profile.domain.ProfileOverviewAction
import app.galtezo.axie.infinity.common.profile.domain.ProfileOverviewState
import app.galtezo.axie.infinity.common.utils.Resource
import app.galtezo.axie.infinity.modules.fakeData.PlayerAxieObjectMother
import com.galtezo.mgframework.architecture.Store
import com.galtezo.mgframework.compose.architecture.ViewStore

/**
 * Implements (LazyListScope) -> Unit, so an instance can be passed directly as lazy list content.
 * It passes both viewStore and store down to the summary and navigation rows.
 */
class HomeFilledOverviewLazyContent(
    private val viewStore: ViewStore<ProfileOverviewState, ProfileOverviewAction>,
    private val store: Store<ProfileOverviewState, ProfileOverviewAction>,
    private val onClickAxieId: (String) -> Unit,
    private val onUnlinkProfile: () -> Unit,
) : (LazyListScope) -> Unit {
    
    override fun invoke(lazyColumn: LazyListScope) {
        with(lazyColumn) {
            item {
                SpaceV(size = 24.dp)
            }
            item {
                HomeFilledOverviewSlpSummaryItem(viewStore = viewStore, store = store)
            }
            item {
                SpaceV(size = 28.dp)
            }

            when (val axies = viewStore.state.axies) {
                is Resource.Loaded -> {
                    // Splitting by runtime type drops any entry that is neither PlayerAxieEgg nor
                    // PlayerAxie. For example, data holding two axies and one egg gives two axie
                    // rows, then one egg row.
                    val eggs = axies.data.filterIsInstance<PlayerAxieEgg>()
                    val axieList = axies.data.filterIsInstance<PlayerAxie>()

                    itemsIndexed(axieList) { index, _ ->
                        AxieNavigationItem(axieList, viewStore, store, onClickAxieId)(this, index)
                    }

                    // The 48dp gap and the egg rows appear only when at least one egg exists, so a
                    // list with only axies has no trailing gap.
                    if (eggs.isNotEmpty()) {
                        item {
                            SpaceV(size = 48.dp)
                        }
                        itemsIndexed(eggs) { index, _ ->
                            EggNavigationItem(eggs, viewStore, store, onClickAxieId)(this, index)
                        }
                    }
                }
                Resource.Error -> item(content = ComposableSingletonsHomeFilledOverviewTabViewKt.myAxiesError)
                else -> {
                    // Placeholder axies until the data is loaded.
                    val placeholder = List(3) { PlayerAxieObjectMother.plantito }

                    // Shows three copies of one sample axie while the data is not yet loaded.
                    itemsIndexed(placeholder) { index, _ ->
                        AxieListItem(placeholder, onClickAxieId)(this, index)
                    }
                }
            }

            // Shown only for the user's own profile, whatever the load state of the axies.
            if (viewStore.state.itsMyself) {
                item {
                    UnlinkProfileItem(
                        onUnlinkProfile = onUnlinkProfile
                    )(this)
                }
            }

            item {
                SpaceV(size = 204.dp)
            }
        }
    }
}
