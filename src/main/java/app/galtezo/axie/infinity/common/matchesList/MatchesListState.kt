package app.galtezo.axie.infinity.common.matchesList

import app.galtezo.axie.infinity.common.matches.Match
import app.galtezo.axie.infinity.common.matches.MatchType
import app.galtezo.axie.infinity.common.matches.MatchTypeFilter
import app.galtezo.axie.infinity.common.matches.MatchesSummary
import app.galtezo.axie.infinity.common.playerperformance.PlayerPerformanceReportState
import app.galtezo.axie.infinity.common.utils.PaginationState

import com.galtezo.mgframework.architecture.Lens

data class MatchesListState(
    val userAddress: String,
    val playerPerformance: PlayerPerformanceReportState,
    val matches: List<Match> = emptyList(),
    val matchesSummary: MatchesSummary = MatchesSummary(),
    val paginationState: PaginationState = PaginationState(),
    val filter: MatchTypeFilter? = null,
    val route: MatchesListInternalRoute? = null,
) {
    /**
     * Filters only the matches already loaded. A null filter keeps them all, so a filter can show
     * fewer rows than a page holds.
     */
    val filteredMatches: List<Match>
        get() = when (filter) {
            null -> matches
            MatchTypeFilter.ARENA -> matches.filter { it.matchType is MatchType.Arena }
            MatchTypeFilter.ADVENTURE -> matches.filter { it.matchType is MatchType.Adventure }
        }

    // Groups matches by the day they were played, labelled with the first match's elapsed time.
    val matchesByDay: List<Pair<String, List<Match>>>
        get() = filteredMatches.groupBy { it.playedAtDate.date }
            .mapKeys { it.value.first().timeElapsed }
            .toList()

    /**
     * True only when nothing was ever loaded: still on page 0, pagination finished, and no
     * matches.
     */
    val showError
        get() = paginationState.page == 0 && paginationState.isFinished && matches.isEmpty()

    /**
     * Copies every field except playerPerformance.
     */
    fun toPartialState() = PartialMatchesListState(
        userAddress = userAddress,
        matches = matches,
        matchesSummary = matchesSummary,
        paginationState = paginationState,
        filter = filter,
        route = route,
    )

    companion object {
        // Setting through this lens replaces only playerPerformance and keeps every other field.
        val playerPerformance: Lens<MatchesListState, PlayerPerformanceReportState>
            get() = Lens(
                access = { it.playerPerformance },
                inject = { state, performance -> state.copy(playerPerformance = performance) }
            )
    }
}
