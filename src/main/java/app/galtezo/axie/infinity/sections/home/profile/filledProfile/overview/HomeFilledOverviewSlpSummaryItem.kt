/*
 * Renders the SLP summary section of the overview by handing the shared summary view two values
 * read from the view store's current state, the SLP summary and the SLP-to-USD ratio. The store is
 * passed along unchanged, so the view works against the same store that backs this screen.
 */
package app.galtezo.axie.infinity.sections.home.profile.filledProfile.overview

import androidx.compose.runtime.Composable

import app.galtezo.axie.infinity.common.profile.domain.ProfileOverviewAction
import app.galtezo.axie.infinity.common.profile.domain.ProfileOverviewState
import app.galtezo.axie.infinity.sections.home.profile.filledProfile.HomeFilledProfileSLPSummaryView

import com.galtezo.mgframework.architecture.Store
import com.galtezo.mgframework.compose.architecture.ViewStore

@Composable
internal fun HomeFilledOverviewSlpSummaryItem(
  viewStore: ViewStore<ProfileOverviewState, ProfileOverviewAction>,
  store: Store<ProfileOverviewState, ProfileOverviewAction>
) {
    HomeFilledProfileSLPSummaryView(
        store = store,
        slpSummary = viewStore.state.slpSummary,
        slpToUsdRatio = viewStore.state.slpToUsdRatio
    )
}
