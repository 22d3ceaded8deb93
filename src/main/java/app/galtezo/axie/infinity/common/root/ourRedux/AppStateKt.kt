/*
 * Builds the single app reducer by lifting each feature reducer (card lists, players, tools,
 * paywall, auth, subscription, settings, leaderboard) onto its slice of AppState and its case of
 * AppAction with pullback, each with an environment selector. Small glue reducers are combined in
 * beside them. They turn an action from one feature into an effect carrying an action for another:
 * settings logout becomes an auth logout, and guild or favorite changes inside the leaderboard are
 * forwarded to the player list. Auth and navigation actions go to two private helpers that react
 * across the whole AppState. The store factory starts from a default AppState with this reducer.
 */
package app.galtezo.axie.infinity.common.root.ourRedux

import app.galtezo.axie.infinity.common.cardlist.mvi.CardListAction
import app.galtezo.axie.infinity.common.cardlist.mvi.CardListState
import app.galtezo.axie.infinity.common.cardlist.mvi.OriginCardListAction
import app.galtezo.axie.infinity.common.cardlist.mvi.OriginCardListState
import app.galtezo.axie.infinity.common.cardlist.mvi.reducer
import app.galtezo.axie.infinity.common.leaderboard.LeaderboardAction
import app.galtezo.axie.infinity.common.leaderboard.LeaderboardRoute
import app.galtezo.axie.infinity.common.leaderboard.LeaderboardState
import app.galtezo.axie.infinity.common.leaderboard.reducer
import app.galtezo.axie.infinity.common.playerlist.PlayerListAction
import app.galtezo.axie.infinity.common.playerlist.PlayerListState
import app.galtezo.axie.infinity.common.playerlist.reducer
import app.galtezo.axie.infinity.common.profile.domain.EmptyProfileState
import app.galtezo.axie.infinity.common.profile.domain.FilledProfileAction
import app.galtezo.axie.infinity.common.profile.domain.ProfileAction
import app.galtezo.axie.infinity.common.profile.domain.ProfileState
import app.galtezo.axie.infinity.common.root.navigation.AppInternalRoutes
import app.galtezo.axie.infinity.common.settings.SettingsAction
import app.galtezo.axie.infinity.common.settings.SettingsState
import app.galtezo.axie.infinity.common.settings.reducer
import app.galtezo.axie.infinity.common.guilddetail.GuildDetailAction
import app.galtezo.axie.infinity.common.guilddetail.GuildDetailRoute
import app.galtezo.axie.infinity.common.guilddetail.GuildDetailState

import com.badoo.reaktive.observable.ObservableWrapper
import com.badoo.reaktive.observable.wrap
import com.galtezo.mgframework.architecture.Effect
import com.galtezo.mgframework.architecture.Reducer
import com.galtezo.mgframework.architecture.ReducerResult
import com.galtezo.mgframework.architecture.StateModifier
import com.galtezo.mgframework.architecture.Store
import com.galtezo.mgframework.architecture.asOptional
import com.galtezo.mgframework.features.auth.core.AuthAction
import com.galtezo.mgframework.features.auth.core.AuthState
import com.galtezo.mgframework.features.auth.core.PaywallState
import com.galtezo.mgframework.features.auth.core.SubscriptionAction
import com.galtezo.mgframework.features.auth.core.SubscriptionState
import com.galtezo.mgframework.features.auth.core.reducer

/**
 * The getter runs on every access, so each read of AppState.reducer builds a fresh combined
 * reducer from the pulled-back feature reducers. Each glue reducer returns the state unchanged and
 * either adds one effect or none, leaving the slice updates to the feature reducers they are
 * combined with.
 */
val AppState.Companion.reducer: Reducer<AppState, AppAction, AppEnvironment>
    get() = Reducer.combine(
        CardListState.Companion.reducer.pullback(
            AppState.cardList,
            AppAction.cardList,
            environment = { it.cardListEnvironment }
        ),
        OriginCardListState.Companion.reducer.pullback(
            AppState.originCardList,
            AppAction.originCardList,
            environment = { it.originCardListEnvironment }
        ),
        PlayerListState.Companion.reducer.pullback(
            AppState.playerList,
            AppAction.playerList,
            environment = { it.playerListEnvironment }
        ),
        ToolsState.Companion.reducer.pullback(
            AppState.tools,
            AppAction.tools,
            { it.toolsEnvironment }
        ),
        PaywallState.Companion.reducer.pullback(
            AppState.paywall,
            AppAction.paywall,
            environment = { it.paywallEnvironment }
        ),
        Reducer.combine(
            AuthState.Companion.reducer.pullback(
                AppState.authState,
                AppAction.auth,
                environment = { it.authEnvironment }
            ),
            Reducer { state, action, env ->
                when (action) {
                    is AppAction.Auth -> authReducer(this, state, action, env)
                    else -> withNoEffect(state)
                }
            }
        ),
        Reducer { state, action, env ->
            when (action) {
                is AppAction.SetNavigation -> navigationReducer(this, state, action, env)
                else -> withNoEffect(state)
            }
        },
        SubscriptionState.Companion.reducer.pullback(
            AppState.subscription,
            AppAction.subscription,
            environment = { it.subscriptionEnvironment }
        ),
        Reducer.combine(
            SettingsState.Companion.reducer.pullback(
                AppState.settings,
                AppAction.settings,
                environment = { it.settingsEnvironment }
            ),
            Reducer { state, action, _ ->
                when (action) {
                    is AppAction.Settings -> when (action.action) {
                        is SettingsAction.LogOut ->
                            withEffect(state, Effect(AppAction.Auth(AuthAction.LogOut)))
                        else -> withNoEffect(state)
                    }
                    else -> withNoEffect(state)
                }
            }
        ),
        Reducer.combine(
            LeaderboardState.Companion.reducer.pullback(
                AppState.leaderboard,
                AppAction.leaderboard,
                environment = { it.leaderboardEnvironment }
            ),
            Reducer { state, action, _ ->
                when (action) {
                    is AppAction.Leaderboard -> when (action.action) {
                        is LeaderboardAction.GuildDetails -> when (action.action.action) {
                            // Reached only for a guild detail action nested three levels deep:
                            // AppAction.Leaderboard, then LeaderboardAction.GuildDetails, then the
                            // guild action itself. Joining or leaving changes no state here; the
                            // only result is one effect aimed at the player list slice.
                            GuildDetailAction.JoinGuild,
                            GuildDetailAction.LeaveGuild ->
                                // refetch the linked profile when the player joins or leaves a guild
                                withEffect(
                                    state,
                                    Effect(
                                        AppAction.playerList.embed(
                                            PlayerListAction.linkedProfile.embed(ProfileAction.FetchLinkedWallet)
                                        )
                                    )
                                )
                            is GuildDetailAction.PlayerDetails ->
                                // when player is added to/removed from favorites in player profile
                                // we must dispatch the action to player list store to keep state of both stores in sync
                                AppState.leaderboard
                                    .plus(LeaderboardState.route.asOptional())
                                    .plus(LeaderboardRoute.guildDetails)
                                    .plus(GuildDetailState.route.asOptional())
                                    .plus(GuildDetailRoute.playerDetails)
                                    .extract(state)?.playerInfo.let {
                                        // The chain uses ?. before playerInfo but a plain .let, so
                                        // it is null both when the optional path finds no player
                                        // details screen in the leaderboard route and when that
                                        // screen has no playerInfo.
                                        when (it) {
                                            // With no player details open, or no loaded player
                                            // info, a favorite toggle is dropped and the player
                                            // list is not updated.
                                            null -> withNoEffect(state)
                                            else -> when (action.action.action.action) {
                                                is FilledProfileAction.ToggleFavorite ->
                                                    when (action.action.action.action.isFavorite) {
                                                        // isFavorite is the toggle's new value, so true adds
                                                        // the player to the player list favorites using the
                                                        // wallet address and name read from the player
                                                        // details state.
                                                        true -> withEffect(
                                                            state,
                                                            Effect(
                                                                AppAction.playerList.embed(
                                                                    PlayerListAction.AddToFavorites(
                                                                        it.walletAddress,
                                                                        it.name
                                                                    )
                                                                )
                                                            )
                                                        )
                                                        // Removal needs only the wallet address, so the name
                                                        // from playerInfo is not passed on.
                                                        false -> withEffect(
                                                            state,
                                                            Effect(
                                                                AppAction.playerList.embed(
                                                                    PlayerListAction.RemoveFromFavorites(it.walletAddress)
                                                                )
                                                            )
                                                        )
                                                    }
                                                else -> withNoEffect(state)
                                            }
                                        }
                                    }
                            else -> withNoEffect(state)
                        }
                        else -> withNoEffect(state)
                    }
                    else -> withNoEffect(state)
                }
            }
        )
    )

/**
 * Reads this.reducer once, so the store keeps one combined reducer instance for its lifetime; the
 * environment passed in feeds every environment selector used in the pullbacks.
 */
fun AppState.Companion.store(environment: AppEnvironment) = Store(
    initialState = AppState(),
    reducer = this.reducer,
    environment = environment
)

/**
 * Extension on any Store that exposes its state stream as a Reaktive ObservableWrapper instead of
 * the raw observable.
 */
val <S : Any, A> Store<S, A>.stateWrapped: ObservableWrapper<S>
    /**
     * Being an inline getter, every access calls wrap() again and returns a new wrapper over the
     * same state observable.
     */
    inline get() = this.state.wrap()

/**
 * Reacts to auth actions across the whole AppState. On a new non-null token it merges one effect
 * per feature: linked profile, favorites, both card lists, guilds and subscription status; a
 * LoggedIn action links the subscription user.
 */
private fun authReducer(
    modifier: StateModifier<AppState>,
    state: AppState,
    action: AppAction.Auth,
    env: AppEnvironment
): ReducerResult<AppState, AppAction> = when (val innerAction = action.action) {
    is AuthAction.AuthTokenChanged -> when (innerAction.token) {
        // A token change to null leaves state and effects alone; clearing user data happens only
        // on AuthAction.LogOut.
        null -> modifier.withNoEffect(state)
        else -> modifier.withEffect(state, Effect.merge(
            Effect(AppAction.PlayerList(PlayerListAction.LinkedProfile(ProfileAction.FetchLinkedWallet))),
            Effect(AppAction.PlayerList(PlayerListAction.FetchFavoriteList)),
            Effect(AppAction.CardList(CardListAction.LoadCardList)),
            Effect(AppAction.OriginCardList(OriginCardListAction.LoadCardList)),
            Effect(AppAction.Leaderboard(LeaderboardAction.FetchGuilds)),
            Effect(AppAction.Subscription(SubscriptionAction.CheckSubscriptionStatus)),
        ))
    }
    // A signed-in user links the subscription user.
    is AuthAction.LoggedIn -> modifier.withEffect(state, Effect.fireAndForget {
        // Runs as fire-and-forget, so the effect dispatches no follow-up action, and a failure
        // inside linkUser produces no action the reducer could react to.
        env.subscriptionEnvironment.linkUser(innerAction.userId)
    })
    // Matched by value rather than with is, since LogOut is a single object. This branch is also
    // reached when the settings glue reducer turns SettingsAction.LogOut into
    // AppAction.Auth(AuthAction.LogOut).
    AuthAction.LogOut -> modifier.withEffect(
        state.copy(
            playerList = state.playerList.copy(
                favoritePlayers = emptyList(),
                linkedProfileState = ProfileState.Empty(EmptyProfileState())
            ),
            subscriptionState = state.subscriptionState.copy(isSubscriptionActive = false)
        ),
        Effect.fireAndForget {
            // The state reset above is returned right away, while unlinking the subscription user
            // is left to the effect and feeds no result back.
            env.subscriptionEnvironment.unlinkUser()
        }
    )
    else -> modifier.withNoEffect(state)
}

/**
 * Stores the new top-level route and forwards route details to the feature that owns that screen,
 * so the feature's own navigation state follows the app route.
 */
private fun navigationReducer(
    modifier: StateModifier<AppState>,
    state: AppState,
    action: AppAction.SetNavigation,
    environment: AppEnvironment
): ReducerResult<AppState, AppAction> {
    // The route is stored for every kind of AppInternalRoutes, including ones that add no effect.
    val newState = state.copy(route = action.route)
    // Home passes its tag to the player list, and Tools passes its tool to the tools slice; for
    // example, going to a Tools route stores it and emits ToolsAction.SetNavigation with that
    // tool. Any other route yields Effect.none().
    val routeSpecificEffect = when (action.route) {
        is AppInternalRoutes.Home -> Effect(
            AppAction.playerList.embed(
                PlayerListAction.SetNavigation(
                    action.route.tag
                )
            )
        )
        is AppInternalRoutes.Tools -> Effect(
            AppAction.tools.embed(
                ToolsAction.SetNavigation(
                    action.route.tool
                )
            )
        )
        else -> Effect.none()
    }
    // Always returns through withEffect, even when routeSpecificEffect is Effect.none(), so every
    // route uses one return path.
    return modifier.withEffect(
        newState,
        routeSpecificEffect
    )
}
