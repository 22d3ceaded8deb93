/*
 * Assembles a performance report state for a filled profile. It takes the wallet and name from the
 * player info, the SLP-to-USD ratio from the overview state, and the report and share state from
 * the stored performance report.
 */
package app.galtezo.axie.infinity.modules.di

import app.galtezo.axie.infinity.common.playerperformance.PlayerPerformanceReportState
import app.galtezo.axie.infinity.common.profile.domain.FilledProfileState

object FilledProfileToPerformanceReport :
    (FilledProfileState) -> PlayerPerformanceReportState {
    override fun invoke(state: FilledProfileState): PlayerPerformanceReportState =
        with(state) {
            PlayerPerformanceReportState(
                walletId = playerInfo.walletAddress,
                itsMe = itsMyself,
                profileName = playerInfo.name,
                slpUsdRatio = overviewState.slpToUsdRatio,
                report = performanceReport.report,
                shareState = performanceReport.shareState
            )
        }

}
