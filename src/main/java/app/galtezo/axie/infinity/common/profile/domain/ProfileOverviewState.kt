package app.galtezo.axie.infinity.common.profile.domain

import app.galtezo.axie.infinity.common.player.domain.models.PlayerAxieBasics
import app.galtezo.axie.infinity.common.player.domain.models.PlayerInfo
import app.galtezo.axie.infinity.common.player.domain.models.SLPSummary
import app.galtezo.axie.infinity.common.playerperformance.PlayerPerformanceReportState
import app.galtezo.axie.infinity.common.utils.Resource

import com.galtezo.mgframework.architecture.Lens

/**
 * The ratio starts at 0 and both resources start Idle.
 */
internal data class ProfileOverviewState(
    val playerInfo: PlayerInfo,
    val itsMyself: Boolean,
    val playerPerformance: PlayerPerformanceReportState,
    val slpToUsdRatio: Float = 0F,
    val slpSummary: Resource<SLPSummary> = Resource.Idle,
    val axies: Resource<List<PlayerAxieBasics>> = Resource.Idle,
    val axieDetail: AxieDetailState? = null,
    val route: ProfileOverviewInternalRoute? = null,
) {
    fun toPartialState(): PartialProfileOverviewState {
        // Arguments are positional, so their order must match the PartialProfileOverviewState
        // constructor; playerInfo, itsMyself and playerPerformance are left out.
        return PartialProfileOverviewState(
            slpToUsdRatio, slpSummary, axies, axieDetail, route
        )
    }

    companion object {
        /**
         * A getter builds a new Lens on each access, and its set copies the state, changing only
         * axieDetail.
         */
        val axieDetail: Lens<ProfileOverviewState, AxieDetailState?>
            get() = Lens<ProfileOverviewState, AxieDetailState?>(
                get = { it.axieDetail },
                set = { source, focus -> source.copy(axieDetail = focus) }
            )

        val playerPerformance: Lens<ProfileOverviewState, PlayerPerformanceReportState>
            get() = Lens<ProfileOverviewState, PlayerPerformanceReportState>(
                get = { it.playerPerformance },
                set = { source, focus -> source.copy(playerPerformance = focus) }
            )
    }
}
