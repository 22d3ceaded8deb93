/*
 * Holds the state of a player search and favourites screen, builds its production environment from
 * a profile repository and an analytics tracker, and defines the reducer that drives it. Search
 * text flows from SearchInputChanged to FetchAxieInfo, whose debounced lookup comes back as
 * AxieInfoSuccess or AxieInfoError. Favourites load through FetchFavoriteList, and adding one goes
 * through a placeholder and then PlayerInfoSuccess, which persists and tracks it. Opening player
 * details builds a FilledProfileState and sends embedded actions to the player-details reducer.
 * That reducer and the linked-profile reducer are pulled back through the lenses declared here and
 * combined with the list reducer.
 */
package app.galtezo.axie.infinity.common.playerlist

import app.galtezo.axie.infinity.common.axie.data.models.AxieInfoBasics
import app.galtezo.axie.infinity.common.player.domain.models.PlayerInfo
import app.galtezo.axie.infinity.common.profile.domain.ProfileState
import app.galtezo.axie.infinity.common.utils.Resource
import com.galtezo.mgframework.architecture.Lens
import app.galtezo.axie.infinity.common.matchesList.MatchesListAction
import app.galtezo.axie.infinity.common.profile.data.ProfileRepository
import app.galtezo.axie.infinity.common.profile.domain.FilledProfileAction
import app.galtezo.axie.infinity.common.profile.domain.FilledProfileState
import app.galtezo.axie.infinity.common.profile.domain.ProfileAction
import app.galtezo.axie.infinity.common.profile.domain.ProfileEnvironment
import app.galtezo.axie.infinity.common.profile.domain.reducer
import com.badoo.reaktive.observable.map
import com.badoo.reaktive.observable.observeOn
import com.badoo.reaktive.observable.onErrorResumeNext
import com.badoo.reaktive.observable.observableOf
import com.badoo.reaktive.observable.retry
import com.badoo.reaktive.observable.subscribeOn
import com.badoo.reaktive.scheduler.ioScheduler
import com.badoo.reaktive.scheduler.mainScheduler
import com.galtezo.mgframework.architecture.Effect
import com.galtezo.mgframework.architecture.Reducer
import com.galtezo.mgframework.architecture.asOptional
import com.galtezo.mgframework.architecture.cancel
import com.galtezo.mgframework.architecture.debounce
import com.galtezo.mgframework.architecture.eraseToEffect
import com.galtezo.mgframework.meta.analytics.core.AnalyticsTracker

/**
 * searchInput keeps the text as typed, untrimmed; searchResult is the latest lookup;
 * recentSearches grows by appending the previously loaded result each time the input changes.
 */
data class PlayerListState(
    val route: PlayerListRoute? = null,
    val searchInput: String = "",
    val searchResult: Resource<AxieInfoBasics> = Resource.Idle,
    val favoritePlayers: List<PlayerInfo> = emptyList(),
    val recentSearches: List<AxieInfoBasics> = emptyList(),
    val linkedProfileState: ProfileState = ProfileState.Loading(null),
    val loadingState: LoadingState = LoadingState.LOADING,
) {
    /**
     * Recomputed on every read. A loaded result is flagged as favourite when any favourite's
     * walletAddress equals the result's owner: with favourites for wallets A and B and a result
     * owned by B, the flag is true. Error, Idle and Loading pass through unchanged.
     */
    val favoritedSearchResult: Resource<FavoritedAxieInfo>
        get() = when (val result = searchResult) {
            is Resource.Loaded -> Resource.Loaded(
                FavoritedAxieInfo(
                    result.data,
                    favoritePlayers.any { playerInfo ->
                        playerInfo.walletAddress == result.data.owner
                    },
                ),
            )
            Resource.Error -> Resource.Error
            Resource.Idle -> Resource.Idle
            Resource.Loading -> Resource.Loading
        }

    /**
     * Each recent search gets its own favourite flag, matched by owner against favoritePlayers.
     * Because this is a getter, adding or removing a favourite changes the flags of the recent
     * searches too.
     */
    val favoritedRecentSearches: List<FavoritedAxieInfo>
        get() = recentSearches.map {
            FavoritedAxieInfo(
                it,
                favoritePlayers.any { playerInfo ->
                    playerInfo.walletAddress == it.owner
                },
            )
        }

    companion object {
        /**
         * Focuses on linkedProfileState so that ProfileState.reducer can be pulled back into this
         * state in the combined reducer below.
         */
        val linkedProfile: Lens<PlayerListState, ProfileState>
            get() = Lens<PlayerListState, ProfileState>(
                get = PlayerListState::linkedProfileState,
                set = { src, focus ->
                    src.copy(
                        linkedProfileState = focus,
                    )
                },
            )

        /**
         * Composed below with asOptional and PlayerListRoute.playerDetails to give
         * FilledProfileState.reducer the details state held inside the route.
         */
        val route: Lens<PlayerListState, PlayerListRoute?>
            get() = Lens<PlayerListState, PlayerListRoute?>(
                get = PlayerListState::route,
                set = { src, route -> src.copy(route = route) },
            )
    }
}

/**
 * Arguments are positional, so their order must match the PlayerListEnvironment constructor. The
 * favourites fetch wraps the suspending repository call in an Effect. Add and remove are passed as
 * repository method references. The details-tap tracker always reports the SearchList origin.
 */
fun PlayerListEnvironment.Companion.production(
    profileEnvironment: ProfileEnvironment,
    profileRepository: ProfileRepository,
    tracker: AnalyticsTracker
): PlayerListEnvironment = PlayerListEnvironment(
    profileEnvironment,
    { Effect.suspendedResult { profileRepository.getFavoritePlayers() } },
    profileRepository::addPlayerToFavorites,
    profileRepository::removePlayerFromFavorites,
    { wallet, username, totalFavoritePlayers ->
        tracker.trackEvent(PlayerListAnalyticEvent.DidFavPlayer(wallet, username, totalFavoritePlayers))
    },
    { wallet, username, totalFavoritePlayers ->
        tracker.trackEvent(PlayerListAnalyticEvent.DidRemoveFavPlayer(wallet, username, totalFavoritePlayers))
    },
    { playerInfo, isLinkedThisWallet, isFavorite ->
        tracker.trackEvent(
            PlayerListAnalyticEvent.DidTapPlayerDetails(
                playerInfo,
                isLinkedThisWallet,
                isFavorite,
                PlayerListAnalyticEvent.DidTapPlayerDetails.Origin.SearchList
            )
        )
    }
)

/**
 * Combines the list reducer with the two pulled-back child reducers, which reach their state
 * through the lenses above and their actions through the PlayerListAction embeddings.
 */
val PlayerListState.Companion.reducer: com.galtezo.mgframework.architecture.Reducer<
        PlayerListState,
        PlayerListAction,
        PlayerListEnvironment> get() =
    Reducer.combine(
        // playerList reducer
        Reducer<PlayerListState, PlayerListAction, PlayerListEnvironment> { state, action, env ->
            when (action) {
                is PlayerListAction.SearchInputChanged -> {
                    // Same token string as the debounce in FetchAxieInfo, so clearing the input
                    // cancels a pending or running search started by an earlier keystroke.
                    val cancelToken = "FetchAxieById"
                    // Whitespace-only input counts as empty. In both branches the result loaded
                    // before this change is appended to recentSearches, with no check against
                    // entries already there.
                    if (action.input.trim().isNotBlank()) {
                        withEffect(
                            state.copy(
                                searchInput = action.input,
                                // add result to search history
                                recentSearches = state.recentSearches + (state.searchResult.getOrNull()
                                    ?.let { listOf(it) } ?: emptyList())
                            ),
                            Effect(PlayerListAction.FetchAxieInfo)
                        )
                    } else {
                        // Resets the result to Idle so no stale result stays on screen, and
                        // cancels the in-flight lookup instead of starting a new one.
                        withEffect(
                            state.copy(
                                searchInput = "",
                                searchResult = Resource.Idle,
                                // add result to search history
                                recentSearches = state.recentSearches + (state.searchResult.getOrNull()
                                    ?.let { listOf(it) } ?: emptyList())
                            ),
                            Effect.cancel(cancelToken)
                        )
                    }
                }
                // Sets LOADING first so the screen shows progress. retry(3) resubscribes up to
                // three times after an error, and only sits before catch, so FavoriteListError is
                // emitted only once the retries are used up.
                PlayerListAction.FetchFavoriteList -> withEffect(
                    state.copy(loadingState = LoadingState.LOADING),
                    env
                        .getAllFavoritePlayers()
                        .map<PlayerListAction> {
                            // Typed as PlayerListAction so that catch can emit FavoriteListError,
                            // a different subtype, into the same stream.
                            PlayerListAction.FavoriteListSuccess(it)
                        }
                        .retry(3)
                        .eraseToEffect()
                        .catch { PlayerListAction.FavoriteListError }
                        .subscribeOn(ioScheduler)
                        .observeOn(mainScheduler)
                        .eraseToEffect()
                )
                is PlayerListAction.FavoriteListSuccess -> withNoEffect(
                    state.copy(
                        favoritePlayers = action.favorites,
                        loadingState = LoadingState.LOADED
                    )
                )
                // Only the loading state changes; favourites loaded earlier are kept.
                PlayerListAction.FavoriteListError -> {
                    withNoEffect(state.copy(loadingState = LoadingState.ERROR))
                }
                PlayerListAction.FetchAxieInfo -> {
                    // Reads searchInput from the state passed in, which SearchInputChanged has
                    // already updated before it sent FetchAxieInfo.
                    val getPlayerInfoByWalletAddress = env.profileEnvironment.emptyProfileEnvironment.searchAxieById(state.searchInput)
                    val cancelToken = "FetchAxieById"
                    // The lookup is debounced for 300 ms on the io scheduler under the shared
                    // token, so quick typing does not start one request per keystroke. Loading is
                    // set at once, before the debounce runs.
                    withEffect(
                        state.copy(searchResult = Resource.Loading),
                        getPlayerInfoByWalletAddress
                            .eraseToEffect()
                            .debounce(cancelToken, 300L, ioScheduler)
                            .map<PlayerListAction> { PlayerListAction.AxieInfoSuccess(it) }
                            .catch { PlayerListAction.AxieInfoError }
                            .subscribeOn(ioScheduler)
                            .observeOn(mainScheduler)
                            .eraseToEffect()
                    )
                }
                is PlayerListAction.AxieInfoSuccess -> {
                    // Replaces whatever result was there; the favourite flag is derived later by
                    // favoritedSearchResult.
                    withNoEffect(
                        state.copy(
                            searchResult = Resource.Loaded(action.axieInfo)
                        )
                    )
                }
                // Any earlier loaded result is dropped, so the favourited view shows Error.
                PlayerListAction.AxieInfoError -> {
                    withNoEffect(
                        state.copy(
                            searchResult = Resource.Error
                        )
                    )
                }
                is PlayerListAction.AddToFavorites -> {
                    // Duplicates are detected by wallet only; when the wallet is already a
                    // favourite, nothing changes and no request is sent.
                    val isAlreadyFavorite= state.favoritePlayers.any { it.walletAddress == action.wallet }
                    if (isAlreadyFavorite) {
                        withNoEffect(state)
                    } else {
                        // The player is shown immediately with zeroed stats, then replaced by the
                        // fetched PlayerInfo. If the fetch fails the placeholder itself is passed
                        // on as PlayerInfoSuccess, so the placeholder stays and
                        // addPlayerToFavorites is still called for this wallet.
                        val placeholder = PlayerInfo(action.wallet, action.playerName, 0, 0, 0, 0L, 0, 0L, null, null)
                        // The placeholder is appended at the end of the list. PlayerInfoSuccess
                        // later swaps it in place for the fetched data, because it matches by
                        // wallet.
                        withEffect(
                            state.copy(
                                // duplicate check for favorites is done here, not in the repository
                                favoritePlayers = state.favoritePlayers + listOf(placeholder)
                            ),
                            env.profileEnvironment
                                .emptyProfileEnvironment
                                .getPlayerInfoByWalletAddress(action.wallet)
                                .onErrorResumeNext(observableOf(placeholder))
                                .map {
                                    // update favoritePlayer list state with a PlayerInfo
                                    // with valid information from the endpoint
                                    PlayerListAction.PlayerInfoSuccess(it)
                                }
                                .subscribeOn(ioScheduler)
                                .observeOn(mainScheduler)
                                .eraseToEffect()
                        )
                    }
                }
                is PlayerListAction.PlayerInfoSuccess -> {
                    // After AddToFavorites this is normally true, because the placeholder is
                    // already in the list. It is false when PlayerInfoSuccess comes from the
                    // details screen for a player who is not yet a favourite.
                    val isInFavorites = state.favoritePlayers.firstOrNull { it.walletAddress == action.playerInfo.walletAddress } != null
                    withEffect(
                        state.copy(
                            favoritePlayers = if (isInFavorites) {
                                // Replaces every entry with this wallet and keeps its position, so
                                // the placeholder's slot gets the fetched data.
                                state.favoritePlayers.map {
                                    if (it.walletAddress == action.playerInfo.walletAddress) {
                                        action.playerInfo
                                    } else {
                                        it
                                    }
                                }
                            } else {
                                // For a wallet not yet in the list, e.g. when a favourite is
                                // toggled from details, the player is added at the end.
                                state.favoritePlayers + listOf(action.playerInfo)
                            }
                        ),
                        Effect.merge(
                            Effect.fireAndForget {
                                // Persisting happens here rather than in AddToFavorites, so both
                                // the add path and the details toggle write to the repository.
                                // Nothing is fed back, so a failed write leaves the local list
                                // unchanged.
                                env.addPlayerToFavorites(action.playerInfo.walletAddress)
                            },
                            Effect.fireAndForget {
                                // The count is the total after this update: after
                                // AddToFavorites with two earlier favourites, it is 3.
                                env.trackAddFavoritePlayer(
                                    action.playerInfo.walletAddress,
                                    action.playerInfo.name,
                                    if (isInFavorites) state.favoritePlayers.size else state.favoritePlayers.size + 1
                                )
                            }
                        )
                    )
                }
                is PlayerListAction.RemoveFromFavorites -> {
                    // Removes every entry with this wallet locally, before the repository call
                    // runs.
                    withEffect(
                        state.copy(
                            favoritePlayers = state.favoritePlayers.filter { it.walletAddress != action.wallet }
                        ),
                        Effect.merge(
                            Effect.fireAndForget {
                                // Fire-and-forget: the local list is not restored if the
                                // repository call fails.
                                env.removePlayerFromFavorites(action.wallet)
                            },
                            Effect.fireAndForget {
                                // Reads the state from before the filter, so the removed player is
                                // still found. first needs the wallet to be present and throws
                                // otherwise. With three favourites, the count reported is 2.
                                val removedPlayerInfo = state.favoritePlayers.first { it.walletAddress == action.wallet }
                                env.trackRemoveFavoritePlayer(
                                    removedPlayerInfo.walletAddress,
                                    removedPlayerInfo.name,
                                    state.favoritePlayers.size - 1
                                )
                            }
                        )
                    )
                }
                is PlayerListAction.SetNavigation -> {
                    // Maps the requested tag to a concrete route; only the details tag builds
                    // child state here.
                    when (val targetRoute = action.route) {
                        PlayerListRoute.Tag.Settings -> {
                            withNoEffect(
                                state.copy(route = PlayerListRoute.Settings)
                            )
                        }
                        is PlayerListRoute.Tag.LinkedProfile -> {
                            // The route changes here, and the initial sub-route goes as a
                            // ProfileAction wrapped by linkedProfile.embed, so the pulled-back
                            // ProfileState reducer handles it.
                            withEffect(
                                state.copy(route = PlayerListRoute.LinkedProfile),
                                Effect(
                                    action = PlayerListAction.linkedProfile.embed(
                                        ProfileAction.SetNavigation(targetRoute.initialRoute)
                                    )
                                )
                            )
                        }
                        is PlayerListRoute.Tag.PlayerDetails -> {
                            // Looks in the favourites first, then in the current search result,
                            // and falls back to a placeholder, so details can always open.
                            val playerInfo = state.obtainPlayerDetails(targetRoute.walletId)
                            // True only when a profile is linked and filled and its wallet equals
                            // the one opened.
                            val isLinked = state.linkedProfileState.let {
                                when(it) {
                                    is ProfileState.Filled -> {
                                        it.state.playerInfo.walletAddress ==
                                                targetRoute.walletId
                                    }
                                    else -> false
                                }
                            }
                            val isFavourite = state.favoritePlayers.any { it.walletAddress == targetRoute.walletId }
                            val playerFilledState = FilledProfileState(playerInfo, isLinked, isFavourite)
                            // The merged refresh and first matches-page load come before the
                            // sub-route navigation and the tracking call. Each action is wrapped
                            // by playerDetails.embed so that FilledProfileState.reducer, pulled
                            // back through the route lens, receives it.
                            withEffect(
                                state.copy(
                                    route = PlayerListRoute.PlayerDetails(
                                        state = playerFilledState
                                    )
                                ),
                                Effect.concatenate(
                                    Effect.merge(
                                        Effect(
                                            action = FilledProfileAction.RefreshState
                                        ),
                                        Effect(
                                            action = FilledProfileAction.MatchesList(
                                                MatchesListAction.LoadNextPage
                                            )
                                        )
                                    ),
                                    Effect(
                                        action = FilledProfileAction.SetNavigation(
                                            targetRoute.initialRoute
                                        )
                                    ),
                                    Effect.fireAndForget {
                                        // Uses the isLinked and isFavourite values computed when
                                        // the details were opened, not values after the refresh.
                                        env.trackPlayerDetails(
                                            playerInfo,
                                            isLinked,
                                            isFavourite
                                        )
                                    }
                                ).map(PlayerListAction.playerDetails.embed)
                            )
                        }
                        // Clears the route, which also drops any player-details state held inside
                        // it.
                        null -> withNoEffect(state.copy(route = null))
                    }
                }
                is PlayerListAction.LinkedProfile -> withNoEffect(state)
                is PlayerListAction.PlayerDetails -> {
                    // ToggleFavorite from the details screen is handled here because the
                    // favourites list lives in this state. The player data comes from the route,
                    // so the toggle only works while the details route is active.
                    if (action.action is FilledProfileAction.ToggleFavorite) {
                        val route = state.route
                        if (route is PlayerListRoute.PlayerDetails) {
                            // Reuses PlayerInfoSuccess so the add is stored, persisted and tracked
                            // as in the list flow. The route's PlayerInfo may be a placeholder
                            // with zeroed stats.
                            if (action.action.isFavorite) {
                                withEffect(
                                    state,
                                    Effect(PlayerListAction.PlayerInfoSuccess(route.state.playerInfo))
                                )
                            } else {
                                withEffect(
                                    state,
                                    Effect(PlayerListAction.RemoveFromFavorites(route.state.playerInfo.walletAddress))
                                )
                            }
                        } else {
                            // Without an active details route there is no player to toggle, so the
                            // action is ignored.
                            withNoEffect(state)
                        }
                    } else {
                        // Other details actions are left to the pulled-back FilledProfileState
                        // reducer.
                        withNoEffect(state)
                    }
                }
            }
        },
        // linked profile reducer
        ProfileState.reducer.pullback(
            state = PlayerListState.linkedProfile,
            action = PlayerListAction.linkedProfile,
            environment = { it.profileEnvironment }
        ),
        FilledProfileState.reducer.pullback(
            state = PlayerListState.route.asOptional() + PlayerListRoute.playerDetails,
            action = PlayerListAction.playerDetails,
            environment = { it.profileEnvironment.filledProfileEnvironment }
        )
)

/**
 * Resolves in order: favourites, then the search result, then an empty placeholder. The first
 * non-null result wins.
 */
private fun PlayerListState.obtainPlayerDetails(forWalletId: String): PlayerInfo {
    return obtainPlayerDetailsFromFavorites(forWalletId)
        ?: obtainPlayerDetailsFromSearch(forWalletId)
        ?: placeholderPlayerInfoToBeFilled(forWalletId)
}

private fun PlayerListState.obtainPlayerDetailsFromFavorites(
    walletId: String
): PlayerInfo? {
    // Favourites hold the fullest data after PlayerInfoSuccess, which is why they are checked
    // first.
    return favoritePlayers.firstOrNull { it.walletAddress == walletId }
}

private fun PlayerListState.obtainPlayerDetailsFromSearch(walletId: String): PlayerInfo? {
    // Applies only while a result is loaded and owned by the requested wallet. It keeps the owner
    // name and zeroes all stats.
    return searchResult.getOrNull()
        ?.takeIf { it.owner == walletId }
        ?.let {
            PlayerInfo(it.owner, it.ownerName, 0, 0, 0, 0L, 0, 0L, null, null)
        }
}

private fun placeholderPlayerInfoToBeFilled(walletId: String): PlayerInfo {
    // Last resort: the wallet with an empty name, zeroed stats and the two nullable fields left
    // null.
    return PlayerInfo(walletId, "", 0, 0, 0, 0L, 0, 0L, null, null)
}
