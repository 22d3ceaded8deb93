/*
 * Pairs the team lineups a player won most and lost most against; either may be null.
 */
package app.galtezo.axie.infinity.common.playerperformance.models

import app.galtezo.axie.infinity.common.axie.data.models.AxieClass

data class PlayerPerformanceAgainstTeams(val mostWins: Performance?, val mostLosses: Performance?) {
    data class Performance(val team: List<AxieClass>, val wins: Int, val losses: Int, val draws: Int)
}
