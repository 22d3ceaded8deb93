/*
 * Builds a MatchesSummary from a match list by turning each match into a Summary counting one
 * result, then adding these up separately for arena and adventure matches.
 */
@file:JvmName("MatchesSummaryKt")

package app.galtezo.axie.infinity.common.matches

fun List<Match>.foldSummary(): MatchesSummary {

    fun List<Match>.fold(): MatchesSummary.Summary {
        return this
            .map { MatchesSummary.Summary(
                wins = if (it.result == MatchResult.VICTORY) { 1 } else { 0 },
                losses = if (it.result == MatchResult.DEFEAT) { 1 } else { 0 },
                draws = if (it.result == MatchResult.DRAW) { 1 } else { 0 }
            ) }
            .fold(MatchesSummary.Summary()) { acc, summary -> acc + summary }
    }

    // A match of neither type is counted in neither summary.
    return MatchesSummary(
        arenaSummary = filter { it.matchType is MatchType.Arena }.fold(),
        adventureSummary = filter { it.matchType is MatchType.Adventure }.fold()
    )
}
