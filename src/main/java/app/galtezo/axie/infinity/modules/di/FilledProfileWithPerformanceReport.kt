/*
 * Replaces only the performanceReport field of a filled profile with the report's partial form. It
 * is the setter paired with FilledProfileToPerformanceReport in FilledProfileToOverview's lens.
 */
package app.galtezo.axie.infinity.modules.di

import app.galtezo.axie.infinity.common.playerperformance.PlayerPerformanceReportState
import app.galtezo.axie.infinity.common.profile.domain.FilledProfileState

object FilledProfileWithPerformanceReport : (
    FilledProfileState, PlayerPerformanceReportState,
) -> FilledProfileState {
    override fun invoke(
        source: FilledProfileState,
        focus: PlayerPerformanceReportState
    ): FilledProfileState =
        source.copy(
            performanceReport = focus.toPartialState()
        )
}
