/*
 * Tallies a period's match results into win, loss and draw counts.
 */
package app.galtezo.axie.infinity.common.playerperformance.models

import app.galtezo.axie.infinity.common.matches.MatchResult

data class PlayerPerformancePeriodMatches(val matches: List<MatchResult>) {
    val wins = matches.count { it == MatchResult.VICTORY }
    val losses = matches.count { it == MatchResult.DEFEAT }
    val draws = matches.count { it == MatchResult.DRAW }
    /**
     * Truncated percentage: 2 wins of 3 matches gives 66, and an empty list gives NaN, which toInt
     * turns into 0.
     */
    val winrate = ((wins / (wins + losses + draws).toFloat()) * 100).toInt()
}
