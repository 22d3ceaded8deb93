/*
 * Builds a profile overview from a filled profile. It combines the profile's player info and flag,
 * the fields of its stored overview state, and a performance report derived from the same profile.
 */
package app.galtezo.axie.infinity.modules.di

import app.galtezo.axie.infinity.common.profile.domain.FilledProfileState
import app.galtezo.axie.infinity.common.profile.domain.ProfileOverviewState
import com.galtezo.mgframework.architecture.Lens

object FilledProfileToOverview :
    (FilledProfileState) -> ProfileOverviewState {
    override fun invoke(state: FilledProfileState): ProfileOverviewState =
        with(state.overviewState) {
            // Within with(state.overviewState), names such as axies and route come from the stored
            // overview, and this inside run is the derived report.
            Lens(FilledProfileToPerformanceReport, FilledProfileWithPerformanceReport).get(state).run {
                ProfileOverviewState(
                    playerInfo = state.playerInfo,
                    itsMyself = state.itsMyself,
                    playerPerformance = this,
                    slpToUsdRatio = slpToUsdRatio,
                    slpSummary = slpSummary,
                    axies = axies,
                    route = route,
                    axieDetail = axieDetail,
                )
            }
        }
}
