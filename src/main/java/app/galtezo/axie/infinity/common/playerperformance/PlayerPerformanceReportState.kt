package app.galtezo.axie.infinity.common.playerperformance

import app.galtezo.axie.infinity.common.share.ShareState

import com.galtezo.mgframework.architecture.Lens

data class PlayerPerformanceReportState(
    val walletId: String,
    val itsMe: Boolean,
    val profileName: String,
    val slpUsdRatio: Float,
    val report: PlayerPerformanceReportResource = PlayerPerformanceReportResource.Idle,
    val shareState: ShareState? = null
) {
    /**
     * Passes report, itsMe and shareState through unchanged and drops the other fields.
     */
    fun toPartialState() = PartialPlayerPerformanceReportState(report, itsMe, shareState)

    companion object {
        // Each access builds a new Lens; set copies the state and leaves every other field as it
        // was.
        val report: Lens<PlayerPerformanceReportState, PlayerPerformanceReportResource>
            get() = Lens<PlayerPerformanceReportState, PlayerPerformanceReportResource>(
                get = PlayerPerformanceReportState::report,
                set = { source, focus -> source.copy(report = focus) }
            )

        val share: Lens<PlayerPerformanceReportState, ShareState?>
            get() = Lens<PlayerPerformanceReportState, ShareState?>(
                get = PlayerPerformanceReportState::shareState,
                set = { source, state -> source.copy(shareState = state) }
            )
    }
}
