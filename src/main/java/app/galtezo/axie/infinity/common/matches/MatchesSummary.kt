/*
 * Keeps win, loss and draw counts separately for arena and adventure matches, plus their combined
 * total and rounded percentages. Summaries add field by field through plus, so partial summaries
 * can be merged.
 */
package app.galtezo.axie.infinity.common.matches

import kotlin.math.max
import kotlin.math.roundToInt

/**
 * Data class used to hold the win/loss/draw summary of arena and adventure matches
 */
data class MatchesSummary(
    val arenaSummary : Summary = Summary(),
    val adventureSummary : Summary = Summary()
) {

    /**
     * Computed once at construction; both parts are immutable, so it never goes stale.
     */
    val fullSummary = arenaSummary + adventureSummary

    operator fun plus(summary: MatchesSummary): MatchesSummary {
        return copy(
            arenaSummary = arenaSummary + summary.arenaSummary,
            adventureSummary = adventureSummary + summary.adventureSummary
        )
    }

    data class Summary(
        val wins : Int = 0,
        val losses : Int = 0,
        val draws : Int = 0
    ) {
        /**
         * Percent rounded to the nearest integer, with the total clamped to at least 1 so an empty
         * summary gives 0, not NaN. Example: 2 wins, 1 loss gives 67 and 33.
         */
        val winrate = (wins.toFloat() / max((wins + losses + draws).toFloat(), 1f) * 100f).roundToInt()
        val lossrate = (losses.toFloat() / max((wins + losses + draws).toFloat(), 1f) * 100f).roundToInt()
        val drawrate = (draws.toFloat() / max((wins + losses + draws).toFloat(), 1f) * 100f).roundToInt()

        operator fun plus(other: Summary): Summary {
            return Summary(
                wins = wins + other.wins,
                losses = losses + other.losses,
                draws = draws + other.draws
            )
        }
    }
}
