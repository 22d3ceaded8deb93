/*
 * Supplies the paged match fetch that the list reducer runs, and by extending the report
 * environment it also serves the player-performance reducer.
 */
package app.galtezo.axie.infinity.common.matchesList

import app.galtezo.axie.infinity.common.matches.Match
import app.galtezo.axie.infinity.common.matches.MatchesSummary
import app.galtezo.axie.infinity.common.playerperformance.PlayerPerformanceReportEnvironment

import com.galtezo.mgframework.architecture.Effect

interface MatchesListEnvironment : PlayerPerformanceReportEnvironment {
    fun getMatches(
        wallet: String,
        page: Int,
        pageSize: Int,
    ): Effect<Pair<List<Match>, MatchesSummary>>
}
