/*
 * Writes a profile-overview state back by replacing overviewState and performanceReport with
 * partial states derived from it. This lets report changes made in the overview persist in the
 * shared field.
 */
package app.galtezo.axie.infinity.sections.home.profile.filledProfile

import app.galtezo.axie.infinity.common.profile.domain.FilledProfileState
import app.galtezo.axie.infinity.common.profile.domain.ProfileOverviewState

object ProfileOverviewStateSetter :
    (FilledProfileState, ProfileOverviewState) -> FilledProfileState {
    override fun invoke(state: FilledProfileState, localState: ProfileOverviewState) =
        state.copy(
            overviewState = localState.toPartialState(),
            performanceReport = localState.playerPerformance.toPartialState()
        )
}
