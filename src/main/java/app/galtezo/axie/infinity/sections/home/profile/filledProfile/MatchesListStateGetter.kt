/*
 * Builds a matches-list view of the filled profile state. Most fields are copied straight from
 * matchesState. playerPerformance is assembled from playerInfo, itsMyself, overviewState and
 * performanceReport. MatchesListStateSetter writes both parts back.
 */
package app.galtezo.axie.infinity.sections.home.profile.filledProfile

import app.galtezo.axie.infinity.common.matchesList.MatchesListState
import app.galtezo.axie.infinity.common.profile.domain.FilledProfileState

import com.galtezo.mgframework.architecture.Lens

object MatchesListStateGetter : (FilledProfileState) -> MatchesListState {
    override fun invoke(state: FilledProfileState) = MatchesListState(
        userAddress = state.matchesState.userAddress,
        // The performance report is read through its own lens on the filled profile state
        playerPerformance = Lens(
            MatchesPerformanceReportGetter,
            MatchesPerformanceReportSetter
        ).get(state),
        matches = state.matchesState.matches,
        matchesSummary = state.matchesState.matchesSummary,
        paginationState = state.matchesState.paginationState,
        filter = state.matchesState.filter,
        route = state.matchesState.route
    )
}
