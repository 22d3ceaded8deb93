/*
 * Builds the rows of a lazy list for a filled profile's SLP summary. The first row is a navigation
 * link that opens the player performance page while the profile state's route equals the Report
 * route. The second row shows SLP gains and claims converted with the given SLP-to-USD ratio. Both
 * the route and the page's own state live in the single profile store: the page gets a narrowed
 * view of it, and all its changes flow back as profile actions.
 */
package app.galtezo.axie.infinity.sections.home.profile.filledProfile

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import app.galtezo.axie.infinity.common.player.domain.models.SLPSummary
import app.galtezo.axie.infinity.common.playerperformance.PlayerPerformanceReportAction
import app.galtezo.axie.infinity.common.playerperformance.PlayerPerformanceReportState
import app.galtezo.axie.infinity.common.profile.domain.ProfileOverviewAction
import app.galtezo.axie.infinity.common.profile.domain.ProfileOverviewInternalRoute
import app.galtezo.axie.infinity.common.profile.domain.ProfileOverviewState
import app.galtezo.axie.infinity.common.utils.Resource
import app.galtezo.axie.infinity.sections.home.playerperformance.PlayerPerformancePage

import com.galtezo.mgframework.architecture.Lens
import com.galtezo.mgframework.architecture.Prism
import com.galtezo.mgframework.architecture.Store
import com.galtezo.mgframework.compose.architecture.ViewStore
import com.galtezo.mgframework.compose.navigation.NavigationLink

/**
 * Nothing is composed here; the returned lambda adds its two items only when a caller runs it
 * inside a LazyListScope, so the rows are rebuilt each time the list content is re-run.
 */
fun HomeFilledProfileSLPSummaryLazyRow(
    viewStore: ViewStore<ProfileOverviewState, ProfileOverviewAction>,
    store: Store<ProfileOverviewState, ProfileOverviewAction>,
    slpSummary: Resource<SLPSummary>,
    slpToUsdRatio: Float,
): (LazyListScope.() -> Unit) = {
    item {
        // Selecting or leaving the link sends SetNavigation with the new route. The derived
        // store's lens reads playerPerformance and writes it back through copy. Its prism wraps
        // page actions as PlayerPerformance and unwraps only that case, giving null for any other
        // profile action. The start and stop sends keep the ratio observed only while the page is
        // shown.
        NavigationLink(
            selection = viewStore.binding(
                getter = ProfileOverviewState::route,
                transform = { route ->
                    ProfileOverviewAction.SetNavigation(route)
                }
            ),
            tag = ProfileOverviewInternalRoute.Report,
            destination = { nav ->
                // Scope the store down to the player performance state and actions
                PlayerPerformancePage(
                    store = store.derived(
                        Lens(
                            { state: ProfileOverviewState -> state.playerPerformance },
                            { source: ProfileOverviewState, focus: PlayerPerformanceReportState ->
                                source.copy(playerPerformance = focus)
                            }
                        ),
                        Prism(
                            { action: PlayerPerformanceReportAction ->
                                ProfileOverviewAction.PlayerPerformance(action)
                            },
                            { action: ProfileOverviewAction ->
                                (action as? ProfileOverviewAction.PlayerPerformance)?.action
                            }
                        )
                    ),
                    navBinding = nav,
                    onStarted = { store.send(ProfileOverviewAction.StartObservingSlpToUsdRatio) },
                    onDisposed = { store.send(ProfileOverviewAction.StopObservingSlpToUsdRatio) },
                )
            },
            content = slpSummaryView
        )
    }

    item {
        // The cast requires slpSummary to be Resource.Loaded; any other Resource state makes it
        // throw a ClassCastException.
        SLPGainsAndClaimsView(
            summary = (slpSummary as Resource.Loaded).data,
            slpToUsdRatio = slpToUsdRatio,
            modifier = Modifier.padding(end = 16.dp)
        )
    }
}
