/*
 * Sends a report fetch only when state.report is Idle or EmptyReport. In any other report state
 * the call does nothing, so calling it again does not trigger a second fetch.
 */
package app.galtezo.axie.infinity.sections.home.playerperformance

import app.galtezo.axie.infinity.common.playerperformance.PlayerPerformanceReportAction
import app.galtezo.axie.infinity.common.playerperformance.PlayerPerformanceReportResource
import app.galtezo.axie.infinity.common.playerperformance.PlayerPerformanceReportState

import com.galtezo.mgframework.compose.architecture.ViewStore

internal fun ViewStore<PlayerPerformanceReportState, PlayerPerformanceReportAction>.fetchReportIfNeeded() {
    // EmptyReport is retried just like the first load from Idle, so an empty result leads to
    // another fetch the next time this is called.
    if (state.report is PlayerPerformanceReportResource.Idle ||
        state.report is PlayerPerformanceReportResource.EmptyReport
    ) {
        send(PlayerPerformanceReportAction.FetchReport)
    }
}
