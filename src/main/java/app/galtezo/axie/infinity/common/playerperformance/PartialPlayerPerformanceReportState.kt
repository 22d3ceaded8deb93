/*
 * Holds just the report resource, the viewer flag and the share state, as built by toPartialState.
 */
package app.galtezo.axie.infinity.common.playerperformance

import app.galtezo.axie.infinity.common.share.ShareState

data class PartialPlayerPerformanceReportState(
    val report: PlayerPerformanceReportResource = PlayerPerformanceReportResource.Idle,
    val itsMe: Boolean,
    val shareState: ShareState? = null
)
