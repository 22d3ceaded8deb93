/*
 * Set half of the profile-overview Lens, which writes the overview's partial state into
 * overviewState and its nested report into performanceReport, leaving the source's playerInfo and
 * itsMyself untouched.
 */
package app.galtezo.axie.infinity.modules.di

import app.galtezo.axie.infinity.common.profile.domain.FilledProfileState
import app.galtezo.axie.infinity.common.profile.domain.ProfileOverviewState

object LeaderboardProfileOverviewSetter: (FilledProfileState, ProfileOverviewState) -> FilledProfileState {

    override fun invoke(source: FilledProfileState, focus: ProfileOverviewState) = source.copy(
        overviewState = focus.toPartialState(),
        performanceReport = focus.playerPerformance.toPartialState()
    )

}
