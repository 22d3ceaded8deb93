/*
 * Lists the events the profile overview can handle. Fetch requests for player axies and the SLP
 * summary each pair with an error and a success result. A live SLP-to-USD ratio stream has start,
 * update and stop events. Navigation and axie selection can change. Events of two child features
 * arrive wrapped. The companion prisms lift child actions into this type and pull them back out.
 */
package app.galtezo.axie.infinity.common.profile.domain

import app.galtezo.axie.infinity.common.player.domain.models.PlayerAxieBasics
import app.galtezo.axie.infinity.common.player.domain.models.SLPSummary
import app.galtezo.axie.infinity.common.playerperformance.PlayerPerformanceReportAction

import com.galtezo.mgframework.architecture.Prism

sealed interface ProfileOverviewAction {
    object FetchPlayerAxies: ProfileOverviewAction
    object PlayerAxiesError: ProfileOverviewAction
    data class PlayerAxiesSuccess(
        val axies: List<PlayerAxieBasics>
    ): ProfileOverviewAction

    object FetchSlpSummary: ProfileOverviewAction
    object SlpSummaryError: ProfileOverviewAction
    data class SlpSummarySuccess(
        val summary: SLPSummary
    ): ProfileOverviewAction

    object StartObservingSlpToUsdRatio: ProfileOverviewAction
    data class SlpToUsdRatioUpdate(
        val ratio: Float
    ): ProfileOverviewAction
    object StopObservingSlpToUsdRatio: ProfileOverviewAction

    data class SetNavigation(val route: ProfileOverviewInternalRoute?): ProfileOverviewAction
    data class SetAxieDetail(val axieId: String?): ProfileOverviewAction

    data class AxieDetail(
        val action: AxieDetailAction
    ): ProfileOverviewAction
    companion object {
        /**
         * The getter builds a new Prism on each access. It wraps an AxieDetailAction into
         * AxieDetail, and its extraction yields null for any other action.
         */
        val axieDetail: Prism<ProfileOverviewAction, AxieDetailAction>
            get() = Prism<ProfileOverviewAction, AxieDetailAction>(
                { AxieDetail(it) },
                {  if (it is AxieDetail) it.action else null }
            )

        val playerPerformance: Prism<ProfileOverviewAction, PlayerPerformanceReportAction>
            get() = Prism<ProfileOverviewAction, PlayerPerformanceReportAction>(
                { PlayerPerformance(it) },
                {  if (it is PlayerPerformance) it.action else null }
            )
    }

    data class PlayerPerformance(
        val action: PlayerPerformanceReportAction
    ): ProfileOverviewAction
}
