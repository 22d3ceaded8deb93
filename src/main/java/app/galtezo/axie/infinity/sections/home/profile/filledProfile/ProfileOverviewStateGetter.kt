/*
 * Builds the profile-overview state from the filled profile, passing arguments by position. The
 * performance report comes through the overview lens, and the rest comes from playerInfo,
 * itsMyself and overviewState. Reordering ProfileOverviewState's parameters could silently
 * misassign arguments of the same type.
 */
package app.galtezo.axie.infinity.sections.home.profile.filledProfile

import app.galtezo.axie.infinity.common.profile.domain.FilledProfileState
import app.galtezo.axie.infinity.common.profile.domain.ProfileOverviewState

import com.galtezo.mgframework.architecture.Lens

object ProfileOverviewStateGetter : (FilledProfileState) -> ProfileOverviewState {
    override fun invoke(state: FilledProfileState) = ProfileOverviewState(
        state.playerInfo,
        state.itsMyself,
        Lens(OverviewPerformanceReportGetter, OverviewPerformanceReportSetter).get(state),
        state.overviewState.slpToUsdRatio,
        state.overviewState.slpSummary,
        state.overviewState.axies,
        state.overviewState.axieDetail,
        state.overviewState.route
    )
}
