/*
 * Get half of the profile-overview Lens, which builds the overview from a filled profile. The
 * nested performance report comes from the performance-report Lens get. Player info and the self
 * flag are copied from the profile, and the remaining fields come from its overviewState.
 * LeaderboardProfileOverviewSetter splits the overview back into two fields.
 */
package app.galtezo.axie.infinity.modules.di

import app.galtezo.axie.infinity.common.profile.domain.FilledProfileState
import app.galtezo.axie.infinity.common.profile.domain.ProfileOverviewState
import com.galtezo.mgframework.architecture.Lens

internal object LeaderboardProfileOverviewGetter : (FilledProfileState) -> ProfileOverviewState {

    override fun invoke(state: FilledProfileState) = with(state) {
        ProfileOverviewState(
            playerPerformance = Lens(
                get = LeaderboardPerformanceReportGetter,
                set = LeaderboardPerformanceReportSetter
            ).get(state),
            playerInfo = playerInfo,
            itsMyself = itsMyself,
            slpToUsdRatio = overviewState.slpToUsdRatio,
            slpSummary = overviewState.slpSummary,
            axies = overviewState.axies,
            route = overviewState.route,
            axieDetail = overviewState.axieDetail
        )
    }

}
