/*
 * Fills a lazy list from the matches list state: a leading item, then a loading placeholder, an
 * error view or the match content, then a bottom spacer. The content is a row, a filter button and
 * each day's matches under a sticky header; clearing the filter sends an action through the view
 * store.
 */
package app.galtezo.axie.infinity.sections.home.profile.filledProfile.matchHistory

import androidx.compose.ui.platform.LocalContext
import app.galtezo.axie.infinity.extensions.launchViewIntent
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.galtezo.axie.infinity.common.matches.foldSummary
import app.galtezo.axie.infinity.common.matchesList.MatchesListAction
import app.galtezo.axie.infinity.common.matchesList.MatchesListState
import com.galtezo.mgframework.architecture.Store
import com.galtezo.mgframework.compose.architecture.ViewStore

internal class MatchHistoryLazyListContent(
  private val viewStore: ViewStore<MatchesListState, MatchesListAction>,
  private val store: Store<MatchesListState, MatchesListAction>,
  private val onOpenFiltersSheet: () -> Unit,
) : (LazyListScope) -> Unit {

  @OptIn(ExperimentalFoundationApi::class)
  override fun invoke(scope: LazyListScope): Unit = with(scope) {
    item(content = MatchHistoryTabViewSingletons.proListItem)

    // While the list is empty and loading, the summary drawn as its loading placeholder replaces
    // content; once matches exist, loading more pages keeps them visible.
    if (viewStore.state.matches.isEmpty() && viewStore.state.paginationState.isLoading) {
      item(content = MatchHistoryTabViewSingletons.matchSummary)
    } else if (viewStore.state.matches.isEmpty() && !viewStore.state.paginationState.canRequestNextPage) {
      item(content = MatchHistoryTabViewSingletons.errorView)
    } else {
      item { MatchHistoryRow(viewStore = viewStore, store = store)(this) }

      item {
        val filter = viewStore.state.filter

        // Keyed on the callback so the button keeps the same click lambda across recompositions
        // until the callback itself changes.
        val onOpenFilters = remember(onOpenFiltersSheet) {
          { onOpenFiltersSheet() }
        }

        MatchHistoryFilteringButton(
          filter = filter,
          onClick = onOpenFilters,
          onClearFilter = { viewStore.send(MatchesListAction.SelectMatchFilter(null)) },
          modifier = Modifier.padding(horizontal = 16.dp)
        )
      }

      // Each day adds a sticky header, which summarizes that day's matches, followed by one item
      // per match.
      viewStore.state.matchesByDay.forEach { (date, matches) ->
        stickyHeader {
          MatchesByDateListStickyHeaderView(
            timeElapsed = date,
            matchesSummary = matches.foldSummary(),
            modifier = Modifier.padding(horizontal = 16.dp)
          )
        }

        items(matches) { match ->
          val context = LocalContext.current
          ListMatchView(
            match = match,
            onClickReplay = { context.launchViewIntent(it.replayLink) },
            modifier = Modifier.padding(horizontal = 16.dp)
          )
        }
      }
    }

    item(content = MatchHistoryTabViewSingletons.bottomSpacer)
  }
}
