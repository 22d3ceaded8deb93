/*
 * Reduces each guild-search action into a new state plus an optional effect that dispatches
 * further actions. A ChangeQuery with text stores the query and dispatches FetchGuild, which marks
 * the list as loading and runs the environment search. That search runs on the io scheduler, and
 * its result comes back on the main scheduler as GuildListLoaded or GuildSearchError.
 * ConfirmGuildSelection calls setPlayerGuild and answers with ConfirmGuildSuccess or
 * ConfirmGuildError, and success also records the link through the environment.
 */
package app.galtezo.axie.infinity.common.guildsearch.mvi

import com.badoo.reaktive.observable.observeOn
import com.badoo.reaktive.observable.subscribeOn
import com.badoo.reaktive.scheduler.ioScheduler
import com.badoo.reaktive.scheduler.mainScheduler
import com.galtezo.mgframework.architecture.Effect
import com.galtezo.mgframework.architecture.Reducer
import com.galtezo.mgframework.architecture.debounce
import com.galtezo.mgframework.architecture.eraseToEffect

val GuildSearchState.Companion.reducer
    get() = Reducer { previousState: GuildSearchState, action: GuildSearchAction, env: GuildSearchEnvironment ->
        when (action) {
            is GuildSearchAction.ChangeQuery -> {
                // Trimming means input like "  ab " is stored as "ab", and whitespace-only input
                // becomes empty.
                val query = action.query.trim()
                // Only a non-empty query starts a search, so clearing the field never issues a
                // request.
                if (query.isNotEmpty()) {
                    withEffect(
                        previousState.copy(query = query),
                        Effect(GuildSearchAction.FetchGuild)
                    )
                } else {
                    // The list state is left as it was, so results from the last search stay
                    // visible.
                    withNoEffect(previousState.copy(query = query))
                }
            }
            // The search uses the query already stored by the preceding ChangeQuery, and every
            // fetch debounces under the same "FetchGuild" id with a duration of 300. A failure is
            // turned into GuildSearchError by catch, so the list leaves Loading for Error.
            GuildSearchAction.FetchGuild -> withEffect(
                previousState.copy(listState = GuildListState.Loading),
                env.searchGuild(previousState.query)
                    .debounce(id = "FetchGuild", duration = 300, scheduler = ioScheduler)
                    .map<GuildSearchAction> { GuildSearchAction.GuildListLoaded(it) }
                    .catch<GuildSearchAction> { GuildSearchAction.GuildSearchError }
                    .subscribeOn(ioScheduler)
                    .observeOn(mainScheduler)
                    .eraseToEffect()
            )
            is GuildSearchAction.GuildListLoaded -> withNoEffect(
                previousState.copy(
                    listState = if (action.guildList.isNotEmpty())
                        GuildListState.GuildList(action.guildList) else GuildListState.Empty
                )
            )
            // The whole list is replaced by Error, and earlier results are not kept.
            GuildSearchAction.GuildSearchError -> withNoEffect(
                previousState.copy(listState = GuildListState.Error)
            )
            is GuildSearchAction.ConfirmGuildSelection -> withEffect(
                previousState,
                env.setPlayerGuild(action.walletAddress, action.guild)
                    .map<GuildSearchAction> { GuildSearchAction.ConfirmGuildSuccess(action.guild) }
                    .catch<GuildSearchAction> { GuildSearchAction.ConfirmGuildError }
                    .subscribeOn(ioScheduler)
                    .observeOn(mainScheduler)
                    .eraseToEffect()
            )
            // Only the confirm state changes, and the search query and list stay as they were.
            GuildSearchAction.ConfirmGuildError -> withNoEffect(previousState.copy(confirmState = GuildConfirmState.Error))
            is GuildSearchAction.ConfirmGuildSuccess -> withEffect(
                previousState.copy(confirmState = GuildConfirmState.Success(action.guild.name)),
                Effect.fireAndForget {
                    // Fire-and-forget runs the tracking call without dispatching any follow-up
                    // action.
                    env.trackGuildLinked(action.guild)
                }
            )
        }
    }
