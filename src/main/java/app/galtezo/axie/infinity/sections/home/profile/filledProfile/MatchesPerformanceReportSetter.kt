/*
 * Writes a performance-report state back by replacing only performanceReport. The wallet, name,
 * ownership and ratio values that the getter reads from other fields are never written back.
 */
package app.galtezo.axie.infinity.sections.home.profile.filledProfile

import app.galtezo.axie.infinity.common.playerperformance.PlayerPerformanceReportState
import app.galtezo.axie.infinity.common.profile.domain.FilledProfileState

object MatchesPerformanceReportSetter :
    (FilledProfileState, PlayerPerformanceReportState) -> FilledProfileState {
    override fun invoke(
        state: FilledProfileState,
        performanceReportState: PlayerPerformanceReportState
    ) = state.copy(
        performanceReport = performanceReportState.toPartialState()
    )
}
