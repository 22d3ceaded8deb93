/*
 * Holds one immutable snapshot of a user's match list: the loaded matches, their summary, paging
 * progress, and an optional type filter and internal route.
 */
package app.galtezo.axie.infinity.common.matchesList

import app.galtezo.axie.infinity.common.matches.Match
import app.galtezo.axie.infinity.common.matches.MatchTypeFilter
import app.galtezo.axie.infinity.common.matches.MatchesSummary
import app.galtezo.axie.infinity.common.utils.PaginationState

/**
 * Only userAddress lacks a default, so an initial state needs just the address; a null filter or
 * route means none is set.
 */
data class PartialMatchesListState(
    val userAddress: String,
    val matches: List<Match> = emptyList(),
    val matchesSummary: MatchesSummary = MatchesSummary(),
    val paginationState: PaginationState = PaginationState(),
    val filter: MatchTypeFilter? = null,
    val route: MatchesListInternalRoute? = null
)
