/*
 * Set half of the performance-report Lens, which stores the focused report back into a filled
 * profile.
 */
package app.galtezo.axie.infinity.modules.di

import app.galtezo.axie.infinity.common.playerperformance.PlayerPerformanceReportState
import app.galtezo.axie.infinity.common.profile.domain.FilledProfileState

internal object LeaderboardPerformanceReportSetter: (FilledProfileState, PlayerPerformanceReportState) -> FilledProfileState {

    /**
     * Only performanceReport changes, so edits to walletId, itsMe, profileName or slpUsdRatio in
     * the focus do not reach the profile.
     */
    override fun invoke(source: FilledProfileState, focus: PlayerPerformanceReportState) =
        source.copy(performanceReport = focus.toPartialState())

}
