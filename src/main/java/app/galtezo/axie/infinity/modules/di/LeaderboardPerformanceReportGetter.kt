/*
 * Get half of the performance-report Lens, which builds a report view of a filled profile. It
 * copies the wallet address, name, self flag and SLP-to-USD ratio from the profile, along with the
 * stored report and share state. Its set half replaces only the performanceReport field.
 */
package app.galtezo.axie.infinity.modules.di

import app.galtezo.axie.infinity.common.playerperformance.PlayerPerformanceReportState
import app.galtezo.axie.infinity.common.profile.domain.FilledProfileState

internal object LeaderboardPerformanceReportGetter: (FilledProfileState) -> PlayerPerformanceReportState {

    override fun invoke(state: FilledProfileState) =
        PlayerPerformanceReportState(
            walletId = state.playerInfo.walletAddress,
            itsMe = state.itsMyself,
            profileName =  state.playerInfo.name,
            slpUsdRatio = state.overviewState.slpToUsdRatio,
            report = state.performanceReport.report,
            shareState = state.performanceReport.shareState
        )

}
