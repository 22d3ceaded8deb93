/*
 * Writes an overview back into a filled profile. The stored overview state and the performance
 * report are both replaced with partial forms taken from the overview, and playerInfo and
 * itsMyself are not written.
 */
package app.galtezo.axie.infinity.modules.di

import app.galtezo.axie.infinity.common.profile.domain.FilledProfileState
import app.galtezo.axie.infinity.common.profile.domain.ProfileOverviewState

object FilledProfileWithOverview
    : (FilledProfileState, ProfileOverviewState) -> FilledProfileState {
    override fun invoke(
        source: FilledProfileState,
        overview: ProfileOverviewState
    ): FilledProfileState = source.copy(
        overviewState = overview.toPartialState(),
        performanceReport = overview.playerPerformance.toPartialState()
    )
}
