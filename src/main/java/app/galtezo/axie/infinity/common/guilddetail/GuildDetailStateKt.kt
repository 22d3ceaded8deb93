/*
 * Builds the state machine for a guild detail screen and two ways to build the environment it runs
 * against. The reducer turns actions into new state plus effects: loading the guild's players
 * together with an SLP-to-USD ratio, joining or leaving the guild with an immediate local update,
 * showing errors that clear themselves, sorting, and opening a player profile. It is combined with
 * the profile reducer, pulled back through an optic onto the FilledProfileState held inside a
 * PlayerDetails route. Every side effect goes through closures on GuildDetailEnvironment:
 * production wires them to the guild repository and currency datasource, and failingFake returns
 * failures, zero or no-ops.
 */
package app.galtezo.axie.infinity.common.guilddetail

import app.galtezo.axie.infinity.common.guild.data.AxieGuildRepository
import app.galtezo.axie.infinity.common.guild.models.GuildDetails
import app.galtezo.axie.infinity.common.matchesList.MatchesListAction
import app.galtezo.axie.infinity.common.profile.domain.FilledProfileAction
import app.galtezo.axie.infinity.common.profile.domain.FilledProfileEnvironment
import app.galtezo.axie.infinity.common.profile.domain.FilledProfileState
import app.galtezo.axie.infinity.common.profile.domain.failingFake
import app.galtezo.axie.infinity.common.profile.domain.reducer
import app.galtezo.axie.infinity.common.remote.CurrencyRemoteDatasource
import app.galtezo.axie.infinity.common.utils.Resource

import com.badoo.reaktive.observable.delay
import com.badoo.reaktive.observable.observeOn
import com.badoo.reaktive.observable.subscribeOn
import com.badoo.reaktive.scheduler.Scheduler
import com.badoo.reaktive.scheduler.ioScheduler
import com.badoo.reaktive.scheduler.mainScheduler
import com.galtezo.mgframework.architecture.Effect
import com.galtezo.mgframework.architecture.Reducer
import com.galtezo.mgframework.architecture.ReducerResult
import com.galtezo.mgframework.architecture.StateModifier
import com.galtezo.mgframework.architecture.asOptional
import com.galtezo.mgframework.architecture.eraseToEffect
import com.galtezo.mgframework.meta.analytics.core.Event
import com.galtezo.mgframework.meta.analytics.core.EventTracker

/**
 * A getter rather than a stored value, so each read of this property builds and combines a new
 * pair of reducers.
 */
val GuildDetailState.Companion.reducer: Reducer<GuildDetailState, GuildDetailAction, GuildDetailEnvironment>
    get() {
        val reduce = fun(
            modifier: StateModifier<GuildDetailState>,
            state: GuildDetailState,
            action: GuildDetailAction,
            environment: GuildDetailEnvironment
        ): ReducerResult<GuildDetailState, GuildDetailAction> {
            // Used as an expression, so the when must cover every GuildDetailAction and each
            // branch yields the ReducerResult.
            return when (action) {
                is GuildDetailAction.SetShowingError -> {
                    // The error is cleared again after three seconds
                    val effect = if (action.error != null) {
                        // Setting an error schedules SetShowingError(null) 3000 ms later on the io
                        // scheduler. A second error set within that window is still cleared by the
                        // first timer.
                        Effect(GuildDetailAction.SetShowingError(null))
                            .delay(3000, environment.ioScheduler)
                            .eraseToEffect()
                    } else {
                        // Clearing the error (null) schedules nothing more, which stops the
                        // set-then-clear cycle after one round.
                        Effect.none()
                    }
                    modifier.withEffect(
                        state.copy(showingError = action.error),
                        effect
                    )
                }
                // Players switch to Loading at once, then both requests run merged on the io
                // scheduler, with their resulting actions delivered on the main scheduler.
                GuildDetailAction.FetchGuildDetails -> {
                    modifier.withEffect(
                        state.copy(players = Resource.Loading),
                        Effect.merge(
                            Effect.suspendedResult {
                                // Fetches by the id of the guild currently in state; a failed
                                // fetch ends as GuildDetailsError instead of a success action.
                                environment.fetchGuildDetails(state.guild.guild.id)
                            }
                                .map { action -> GuildDetailAction.GuildDetailsSuccess(action) }
                                .catch { GuildDetailAction.GuildDetailsError }
                                .eraseToEffect(),
                            Effect.await {
                                // A failed ratio request becomes SetSlpToUsdRatio(0f), so it sets
                                // the ratio to 0 and leaves the players resource untouched.
                                environment.fetchSlpToUsdRatio()
                            }
                                .map { ratio -> GuildDetailAction.SetSlpToUsdRatio(ratio) }
                                .catch { GuildDetailAction.SetSlpToUsdRatio(0f) }
                        )
                            .subscribeOn(environment.ioScheduler)
                            .observeOn(environment.mainScheduler)
                            .eraseToEffect()
                    )
                }
                // Only players changes to Error; the guild already in state stays as it was.
                GuildDetailAction.GuildDetailsError -> {
                    modifier.withNoEffect(
                        state.copy(players = Resource.Error)
                    )
                }
                is GuildDetailAction.GuildDetailsSuccess -> {
                    // Replaces the stored guild with the fetched one as well, so counts or names
                    // shown from state.guild follow the server.
                    modifier.withNoEffect(
                        state.copy(
                            guild = action.details.guild,
                            players = Resource.Loaded(action.details.players)
                        )
                    )
                }
                is GuildDetailAction.SetSortingBy -> {
                    modifier.withNoEffect(
                        state.copy(sortingBy = action.sortingBy)
                    )
                }
                is GuildDetailAction.SetSlpToUsdRatio -> modifier.withNoEffect(
                    state.copy(slpToUsd = action.ratio)
                )
                // Joining needs a linked profile, whose wallet address identifies the member.
                GuildDetailAction.JoinGuild -> {
                    if (state.myPlayerInfo != null) {
                        // State marks the user as in this guild before the request runs.
                        // Concatenation starts FetchGuildDetails only after the join-and-track
                        // effect finishes, so the reloaded list can include the user.
                        modifier.withEffect(
                            state.copy(
                                myPlayerInfo = state.myPlayerInfo.copy(
                                    guild = state.guild.guild
                                )
                            ),
                            Effect.concatenate(
                                Effect.fireAndForget {
                                    // Uses myPlayerInfo from the state before the update; only the
                                    // guild differs, so the wallet address is the same.
                                    environment.joinGuild(
                                        state.myPlayerInfo.walletAddress,
                                        state.guild.guild
                                    )
                                    environment.playerDetailsEnvironment.trackGuildLinked(state.guild.guild)
                                },
                                Effect(GuildDetailAction.FetchGuildDetails)
                            )
                        )
                    } else {
                        // With no linked profile the state is unchanged and a NoLinkedProfile
                        // error is raised, which the SetShowingError branch clears three seconds
                        // later.
                        modifier.withEffect(
                            state,
                            Effect(GuildDetailAction.SetShowingError(GuildDetailState.ShowingError.NoLinkedProfile))
                        )
                    }
                }
                GuildDetailAction.LeaveGuild -> {
                    // Leaving also needs a linked profile to know which wallet to remove.
                    if (state.myPlayerInfo != null) {
                        val myPlayerInfo = state.myPlayerInfo.copy(guild = null)
                        // Instead of reloading, the user's wallet is filtered out of a Loaded
                        // list. For example, a list of three players that holds the user becomes
                        // two. Loading or Error lists pass through unchanged.
                        val playersList = if (state.players is Resource.Loaded) {
                            Resource.Loaded(state.players.data.filterNot { it.walletId == state.myPlayerInfo.walletAddress })
                        } else state.players
                        modifier.withEffect(
                            state.copy(
                                myPlayerInfo = myPlayerInfo,
                                players = playersList
                            ),
                            Effect.fireAndForget {
                                // Runs with no follow-up fetch, unlike JoinGuild; the list trimmed
                                // above is what stays on screen.
                                environment.leaveGuild(
                                    state.myPlayerInfo.walletAddress,
                                    state.guild.guild
                                )
                                environment.playerDetailsEnvironment.trackUnlinkGuild(state.guild.guild)
                            }
                        )
                    } else {
                        modifier.withEffect(
                            state,
                            Effect(GuildDetailAction.SetShowingError(GuildDetailState.ShowingError.NoLinkedProfile))
                        )
                    }
                }
                is GuildDetailAction.SetNavigation -> when (val value = action.tag) {
                    is GuildDetailRoute.Tag.PlayerDetails -> {
                        // No player is found when the list is not Loaded (getOrNull gives null) or
                        // has no matching wallet; then nothing changes.
                        val player = state.players.getOrNull()?.find { it.walletId == value.wallet }
                        if (player != null) {
                            // isMe and isFavorite are computed once and shared by the new profile
                            // state and the tracking call, so both always agree.
                            val isMe = state.myPlayerInfo?.walletAddress == value.wallet
                            val isFavorite = state.favoritePlayers.any { it.walletAddress == value.wallet }
                            // Opens the profile route and then sends it RefreshState and a first
                            // LoadNextPage for its matches. Both are wrapped with embed so that
                            // only the pulled-back profile reducer acts on them.
                            modifier.withEffect(
                                state = state.copy(
                                    route = GuildDetailRoute.PlayerDetails(
                                        FilledProfileState(
                                            playerInfo = player.toPlayerInfo(state.guild.guild),
                                            itsMyself = isMe,
                                            isFavorite = isFavorite,
                                        )
                                    )
                                ),
                                effect = Effect.merge(
                                    Effect(
                                        GuildDetailAction.playerDetails.embed(FilledProfileAction.RefreshState)
                                    ),
                                    Effect(
                                        GuildDetailAction.playerDetails.embed(
                                            FilledProfileAction.matches.embed(MatchesListAction.LoadNextPage)
                                        )
                                    ),
                                    Effect.fireAndForget {
                                        // Builds the PlayerInfo again from the same player and
                                        // guild for analytics; the tracked values match those
                                        // placed in the route.
                                        environment.trackPlayerDetails(
                                            player.toPlayerInfo(state.guild.guild),
                                            isMe,
                                            isFavorite
                                        )
                                    }
                                )
                            )
                        } else {
                            modifier.withNoEffect(state)
                        }
                    }
                    // A null tag means navigation back, so the route is cleared and the embedded
                    // profile state goes with it.
                    null -> {
                        modifier.withNoEffect(
                            state.copy(route = null)
                        )
                    }
                }
                is GuildDetailAction.PlayerDetails -> {
                    // Profile actions are handled by the pulled-back reducer below; this reducer
                    // leaves the state as it is.
                    modifier.withNoEffect(state)
                }
            }
        }
        // Composes the route field, made optional because it can be null, with the PlayerDetails
        // case, so the focus exists only while that route is showing.
        val optic = GuildDetailState.route.asOptional() + GuildDetailRoute.playerDetails
        // The profile reducer gets its environment from playerDetailsEnvironment and sees only the
        // state and actions that the optic and the playerDetails action path select.
        return Reducer.combine(
            Reducer(reduce),
            FilledProfileState.reducer
                .pullback(
                    state = optic,
                    action = GuildDetailAction.playerDetails,
                    environment = { it.playerDetailsEnvironment }
                )
        )
    }

/**
 * Schedulers default to Reaktive's io and main schedulers, so callers usually pass only the four
 * dependencies.
 */
fun GuildDetailEnvironment.Companion.production(
    ioScheduler: Scheduler = com.badoo.reaktive.scheduler.ioScheduler,
    mainScheduler: Scheduler = com.badoo.reaktive.scheduler.mainScheduler,
    filledProfileEnvironment: FilledProfileEnvironment,
    eventTracker: EventTracker,
    guildRepository: AxieGuildRepository,
    currencyRemoteDatasource: CurrencyRemoteDatasource
): GuildDetailEnvironment {
    // Each closure forwards straight to the repository or the datasource, adding no mapping or
    // error handling of its own.
    return GuildDetailEnvironment(
        ioScheduler = ioScheduler,
        mainScheduler = mainScheduler,
        playerDetailsEnvironment = filledProfileEnvironment,
        eventTracker = eventTracker,
        fetchGuildDetails = { id -> guildRepository.getGuildDetails(id) },
        fetchSlpToUsdRatio = { currencyRemoteDatasource.getSlpToUsd() },
        joinGuild = { walletAddress, guild -> guildRepository.setPlayerGuild(walletAddress, guild) },
        leaveGuild = { walletAddress, guild -> guildRepository.deletePlayerGuild(walletAddress, guild) }
    )
}

/**
 * A stand-alone environment for tests: the guild fetch always fails, the ratio is 0, join and
 * leave do nothing, and the profile environment is its own failing fake.
 */
fun GuildDetailEnvironment.Companion.failingFake() = GuildDetailEnvironment(
    ioScheduler = ioScheduler,
    mainScheduler = mainScheduler,
    playerDetailsEnvironment = FilledProfileEnvironment.failingFake(),
    eventTracker = object : EventTracker {
        // Drops every event, so tracking calls made by the reducer have no effect.
        override fun trackEvent(event: Event) {}
    },
    fetchGuildDetails = { _ -> Result.failure(Exception()) },
    fetchSlpToUsdRatio = { 0f },
    joinGuild = { _, _ -> },
    leaveGuild = { _, _ -> }
)
