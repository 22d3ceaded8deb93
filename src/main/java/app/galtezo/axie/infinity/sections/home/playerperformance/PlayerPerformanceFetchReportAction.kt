/*
 * Wraps the FetchReport dispatch in a no-argument lambda bound to this ViewStore, so it can be
 * passed to UI callbacks. Unlike fetchReportIfNeeded, it sends whatever the current report state
 * is.
 */
package app.galtezo.axie.infinity.sections.home.playerperformance

import app.galtezo.axie.infinity.common.playerperformance.PlayerPerformanceReportAction
import app.galtezo.axie.infinity.common.playerperformance.PlayerPerformanceReportState

import com.galtezo.mgframework.compose.architecture.ViewStore

internal fun ViewStore<PlayerPerformanceReportState, PlayerPerformanceReportAction>.fetchReportAction(): () -> Unit =
    {
        send(PlayerPerformanceReportAction.FetchReport)
    }
