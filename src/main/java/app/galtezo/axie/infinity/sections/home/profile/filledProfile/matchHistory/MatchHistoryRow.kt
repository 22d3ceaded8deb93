/*
 * Renders a horizontally scrolling row with two items: a navigation link that opens the player
 * performance page, and the match summary. The view store supplies the state read during
 * composition: the route binding for the link and the summary data. The plain store is narrowed to
 * the player performance sub-state and its actions, and that narrowed store is handed to the
 * destination page. Navigation depends on the shared route field: the link's selection reads it,
 * and changes are written back as SetNavigation actions.
 */
package app.galtezo.axie.infinity.sections.home.profile.filledProfile.matchHistory

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import app.galtezo.axie.infinity.common.matchesList.MatchesListAction
import app.galtezo.axie.infinity.common.matchesList.MatchesListInternalRoute
import app.galtezo.axie.infinity.common.matchesList.MatchesListState
import app.galtezo.axie.infinity.common.playerperformance.PlayerPerformanceReportState
import app.galtezo.axie.infinity.sections.home.playerperformance.PlayerPerformancePage

import com.galtezo.mgframework.architecture.Lens
import com.galtezo.mgframework.architecture.Prism
import com.galtezo.mgframework.architecture.Store
import com.galtezo.mgframework.compose.architecture.Binding
import com.galtezo.mgframework.compose.architecture.ViewStore
import com.galtezo.mgframework.compose.navigation.NavigationLink

internal class MatchHistoryRow(
    private val viewStore: ViewStore<MatchesListState, MatchesListAction>,
    private val store: Store<MatchesListState, MatchesListAction>,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override operator fun invoke(scope: LazyItemScope) {
        // Items are spaced 8dp apart and centered vertically.
        LazyRow(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The link is tagged with the Report route. Its selection binding reads
            // MatchesListState.route and sends changes as SetNavigation actions.
            item {
                // The destination gets a derived store. The lens reads playerPerformance and
                // writes a new value back through copy. The prism wraps child actions in
                // PlayerPerformance, and its extractor returns the inner action only for that case
                // and null for any other action.
                NavigationLink(
                    tag = MatchesListInternalRoute.Report,
                    selection = viewStore.binding(
                        MatchesListState::route,
                        MatchesListAction::SetNavigation,
                    ),
                    destination = { nav: Binding<Boolean> ->
                        PlayerPerformancePage(
                            store.derived(
                                lens = Lens(
                                    MatchesListState::playerPerformance,
                                ) { source: MatchesListState, focus: PlayerPerformanceReportState ->
                                    source.copy(playerPerformance = focus)
                                },
                                prism = Prism(
                                    MatchesListAction::PlayerPerformance,
                                ) { action: MatchesListAction ->
                                    (action as? MatchesListAction.PlayerPerformance)?.action
                                },
                            ),
                            nav,
                        )
                    },
                    content = MatchHistoryTabViewSingletons.playerPerformanceOpener,
                )
            }
            // The summary is read directly from the view store's current state and gets 16dp of
            // trailing padding inside the row.
            item {
                MatchHistorySummaryView(
                    modifier = Modifier
                        .padding(end = 16.dp),
                    viewStore.state.matchesSummary,
                )
            }
        }
    }
}
