/*
 * Holds the matches list's state and the reducer that drives it. LoadNextPage fetches a page off
 * the main thread and turns the result into one of two actions. PageSuccess appends the matches
 * and adds to the summary, while PageError stops paging. RefreshList clears matches and summary
 * and cancels any request in flight before paging again. Filtering and day grouping are computed
 * from the loaded matches on each read, so changing the filter fetches nothing. The embedded
 * player-performance state is updated by a pulled-back report reducer that is combined with the
 * list reducer.
 */
package app.galtezo.axie.infinity.common.matchesList

import app.galtezo.axie.infinity.common.matches.Match
import app.galtezo.axie.infinity.common.matches.MatchType
import app.galtezo.axie.infinity.common.matches.MatchTypeFilter
import app.galtezo.axie.infinity.common.matches.MatchesSummary
import app.galtezo.axie.infinity.common.playerperformance.PlayerPerformanceReportState
import app.galtezo.axie.infinity.common.utils.PaginationState
import com.galtezo.mgframework.architecture.Lens
import app.galtezo.axie.infinity.common.playerperformance.reducer
import app.galtezo.axie.infinity.common.utils.identity
import com.badoo.reaktive.observable.map
import com.badoo.reaktive.observable.observeOn
import com.badoo.reaktive.observable.onErrorReturn
import com.badoo.reaktive.observable.subscribeOn
import com.badoo.reaktive.scheduler.ioScheduler
import com.badoo.reaktive.scheduler.mainScheduler
import com.galtezo.mgframework.architecture.Effect
import com.galtezo.mgframework.architecture.Reducer
import com.galtezo.mgframework.architecture.cancel
import com.galtezo.mgframework.architecture.cancellable
import com.galtezo.mgframework.architecture.eraseToEffect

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
     * Filters only the matches already loaded. With the ADVENTURE filter, a page holding only
     * arena matches shows nothing new even though paging advanced.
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
     * PageError ends pagination without calling nextPage, so a failed request leaves the page
     * number unchanged. With an empty list this reads as the error state, while a failure after
     * matches have loaded does not.
     */
    val showError
        get() = paginationState.page == 0 && paginationState.isFinished && matches.isEmpty()

    /**
     * Copies every field except playerPerformance, so the partial state carries no report data.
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
        // The pulled-back report reducer reads and writes the embedded report state through this
        // lens. Its set replaces only that field.
        val playerPerformance: Lens<MatchesListState, PlayerPerformanceReportState>
            get() = Lens(
                get = { it.playerPerformance },
                set = { state, performance -> state.copy(playerPerformance = performance) }
            )
    }
}

/**
 * Combines the list reducer with the report reducer. The report reducer sees only actions the
 * prism extracts and reaches its state through the lens. ::identity hands it this environment
 * unchanged, because it already extends the report environment.
 */
val MatchesListState.Companion.reducer: Reducer<MatchesListState, MatchesListAction, MatchesListEnvironment>
    get() = Reducer.combine(
        Reducer { state, action, env ->
            val stateModifier = this
            when (action) {
                // Clearing matches, summary and pagination before queuing LoadNextPage makes the
                // reload start from the first page, and keeps old totals from being added again.
                // A page request still loading (its id is the wallet's) is cancelled first, so its
                // answer is not appended.
                MatchesListAction.RefreshList -> {
                    stateModifier.withEffect(
                        state.copy(
                            matches = emptyList(),
                            matchesSummary = MatchesSummary(),
                            paginationState = PaginationState()
                        ),
                        Effect.concatenate(Effect.cancel("MatchesListPage" to state.userAddress), Effect(MatchesListAction.LoadNextPage))
                    )
                }
                MatchesListAction.LoadNextPage -> {
                    // The request uses the current page number, and the page advances only when
                    // PageSuccess arrives. isLoading is set here and cleared only by PageSuccess
                    // or PageError.
                    if (state.paginationState.canRequestNextPage) {
                        // The fetch runs on the io scheduler and its result is delivered on the
                        // main scheduler. onErrorReturn makes a failure reach the reducer as
                        // PageError rather than as an error. The cancellation id matches the one
                        // RefreshList cancels.
                        stateModifier.withEffect(
                            state.copy(
                                paginationState = state.paginationState.setIsLoading(true)
                            ),
                            env.getMatches(
                                state.userAddress,
                                state.paginationState.page,
                                state.paginationState.pageSize
                            )
                                .map { (matches, matchSummary) ->
                                    MatchesListAction.PageSuccess(matches, matchSummary)
                                }
                                .onErrorReturn {
                                    MatchesListAction.PageError
                                }
                                .subscribeOn(ioScheduler)
                                .observeOn(mainScheduler)
                                .eraseToEffect()
                                .cancellable("MatchesListPage" to state.userAddress)
                        )
                    } else {
                        // A request that is not allowed leaves the state unchanged and starts
                        // nothing.
                        stateModifier.withNoEffect(
                            state
                        )
                    }
                }
                // Only RefreshList replaces this finished pagination state with a fresh one.
                MatchesListAction.PageError -> {
                    stateModifier.withNoEffect(
                        state.copy(
                            paginationState = state.paginationState.setIsLoading(false).finish()
                        )
                    )
                }
                is MatchesListAction.PageSuccess -> {
                    val (matches, matchSummary) = action
                    // finishIfLastPage receives the size of this page alone, not of the
                    // accumulated list, and the page number is advanced before the check.
                    val newPaginationState = state.paginationState.nextPage().setIsLoading(false)
                        .finishIfLastPage(matches.size)
                    // New matches go after the old ones, and the summary is combined with
                    // MatchesSummary's plus, which is why RefreshList must reset it first.
                    stateModifier.withNoEffect(
                        state.copy(
                            matches = state.matches + matches,
                            matchesSummary = state.matchesSummary + matchSummary,
                            paginationState = newPaginationState
                        )
                    )
                }
                is MatchesListAction.SelectMatchFilter -> {
                    // Selecting the already active filter clears it
                    stateModifier.withNoEffect(
                        state.copy(
                            filter = if (state.filter == action.filter) {
                                // Example: with filter ARENA, SelectMatchFilter(ARENA) gives null,
                                // and SelectMatchFilter(ADVENTURE) gives ADVENTURE.
                                null
                            } else {
                                action.filter
                            }
                        )
                    )
                }
                is MatchesListAction.SetNavigation -> {
                    stateModifier.withNoEffect(
                        state.copy(
                            route = action.route
                        )
                    )
                }
                is MatchesListAction.PlayerPerformance -> {
                    // Report actions change nothing here; the pulled-back reducer below handles
                    // them.
                    stateModifier.withNoEffect(state)
                }
            }
        },
        PlayerPerformanceReportState
            .reducer
            .pullback(
                state = MatchesListState.playerPerformance,
                action = MatchesListAction.playerPerformance,
                environment = ::identity
            )
    )
