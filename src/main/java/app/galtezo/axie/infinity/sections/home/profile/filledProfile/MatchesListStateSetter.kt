/*
 * Writes a matches-list state back into the filled profile. It replaces matchesState and
 * performanceReport with partial states derived from it, and leaves every other field, such as
 * playerInfo and overviewState, unchanged.
 */
package app.galtezo.axie.infinity.sections.home.profile.filledProfile

import app.galtezo.axie.infinity.common.matchesList.MatchesListState
import app.galtezo.axie.infinity.common.profile.domain.FilledProfileState

object MatchesListStateSetter : (FilledProfileState, MatchesListState) -> FilledProfileState {
    override fun invoke(
        state: FilledProfileState,
        localState: MatchesListState
    ): FilledProfileState = state.copy(
        matchesState = localState.toPartialState(),
        performanceReport = localState.playerPerformance.toPartialState()
    )
}
