/*
 * Headline figures for one period; slpInUsd multiplies the SLP gain by a given rate.
 */
package app.galtezo.axie.infinity.common.playerperformance.models

data class PlayerPerformanceSummary(
    val slpIncrement: Int,
    val mmr: Int,
    val mmrIncrement: Int,
    val winrate: Int,
    val playedMatches: Int,
) {
    fun slpInUsd(ratio: Float) = slpIncrement * ratio
}
