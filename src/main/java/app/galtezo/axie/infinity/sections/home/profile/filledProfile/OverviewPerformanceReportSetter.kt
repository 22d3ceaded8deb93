/*
 * Writes the overview's performance-report state back by replacing only performanceReport. The
 * matches setter writes the same field, so a change made through either lens is seen by the other.
 */
package app.galtezo.axie.infinity.sections.home.profile.filledProfile

import app.galtezo.axie.infinity.common.playerperformance.PlayerPerformanceReportState
import app.galtezo.axie.infinity.common.profile.domain.FilledProfileState

object OverviewPerformanceReportSetter :
    (FilledProfileState, PlayerPerformanceReportState) -> FilledProfileState {
    override fun invoke(
        state: FilledProfileState,
        performanceReportState: PlayerPerformanceReportState
    ) = state.copy(
        performanceReport = performanceReportState.toPartialState()
    )
}
