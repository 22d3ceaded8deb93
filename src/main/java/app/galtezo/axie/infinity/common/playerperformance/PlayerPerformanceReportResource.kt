/*
 * Load status of the report: Idle until FetchReport, Loading while fetching, then Error,
 * EmptyReport or Success with the report, set by the matching outcome action.
 */
package app.galtezo.axie.infinity.common.playerperformance

import app.galtezo.axie.infinity.common.playerperformance.models.PlayerPerformanceReport

sealed class PlayerPerformanceReportResource {
    object Idle: PlayerPerformanceReportResource()
    object Loading: PlayerPerformanceReportResource()
    object Error: PlayerPerformanceReportResource()
    object EmptyReport: PlayerPerformanceReportResource()
    data class Success(val report: PlayerPerformanceReport): PlayerPerformanceReportResource()
}
