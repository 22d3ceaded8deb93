/*
 * Assembles the overview's performance-report state from the filled profile. It uses the same
 * field mapping as MatchesPerformanceReportGetter, so the overview and the matches list read the
 * same performanceReport data.
 */
package app.galtezo.axie.infinity.sections.home.profile.filledProfile

import app.galtezo.axie.infinity.common.playerperformance.PlayerPerformanceReportState
import app.galtezo.axie.infinity.common.profile.domain.FilledProfileState

object OverviewPerformanceReportGetter :
    (FilledProfileState) -> PlayerPerformanceReportState {
    override fun invoke(state: FilledProfileState) = PlayerPerformanceReportState(
        walletId = state.playerInfo.walletAddress,
        itsMe = state.itsMyself,
        profileName = state.playerInfo.name,
        slpUsdRatio = state.overviewState.slpToUsdRatio,
        report = state.performanceReport.report,
        shareState = state.performanceReport.shareState
    )
}
