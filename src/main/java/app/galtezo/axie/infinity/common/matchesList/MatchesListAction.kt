/*
 * Lists the actions the matches list reacts to: refresh and paging requests, page results and
 * failures, navigation, filter choice, and wrapped player-performance report actions. The prism
 * lets the combined reducer pass only the wrapped report actions on to the report's reducer.
 */
package app.galtezo.axie.infinity.common.matchesList

import app.galtezo.axie.infinity.common.matches.Match
import app.galtezo.axie.infinity.common.matches.MatchTypeFilter
import app.galtezo.axie.infinity.common.matches.MatchesSummary
import app.galtezo.axie.infinity.common.playerperformance.PlayerPerformanceReportAction

import com.galtezo.mgframework.architecture.Prism

sealed interface MatchesListAction {
    object RefreshList : MatchesListAction
    object LoadNextPage : MatchesListAction
    data class PageSuccess(val page: List<Match>, val pageSummary: MatchesSummary) :
        MatchesListAction

    object PageError : MatchesListAction
    data class SetNavigation(val route: MatchesListInternalRoute?) : MatchesListAction
    data class SelectMatchFilter(val filter: MatchTypeFilter?) : MatchesListAction

    data class PlayerPerformance(val action: PlayerPerformanceReportAction) : MatchesListAction

    companion object {
        /**
         * A new Prism is built on each read. Its extract returns null for any action other than
         * PlayerPerformance, so such actions never reach the report.
         */
        val playerPerformance: Prism<MatchesListAction, PlayerPerformanceReportAction>
            get() = Prism(
                extract = { (it as? PlayerPerformance)?.action },
                embed = ::PlayerPerformance
            )
    }
}
