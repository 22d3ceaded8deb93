/*
 * Models the profile screen as loading, Empty (no player shown) or Filled (a player shown), and
 * reduces profile actions over it. While loading, the state keeps any route requested early.
 * SetProfileAsEmpty and SetProfileAsFilled read that route when they switch cases, and keep it
 * only if it fits the new case. The companion prisms wrap a child state into its case and pull it
 * back out, giving null for any other case. The reducer property uses these prisms to combine its
 * own transitions with the empty and filled child reducers. Each switch also updates analytics
 * properties, and entering Filled starts follow-up fetches.
 */
package app.galtezo.axie.infinity.common.profile.domain

import app.galtezo.axie.infinity.common.utils.identity
import com.galtezo.mgframework.architecture.Prism
import com.badoo.reaktive.observable.observeOn
import com.badoo.reaktive.observable.retry
import com.badoo.reaktive.observable.subscribeOn
import com.badoo.reaktive.scheduler.ioScheduler
import com.badoo.reaktive.scheduler.mainScheduler
import com.galtezo.mgframework.architecture.Effect
import com.galtezo.mgframework.architecture.Reducer
import com.galtezo.mgframework.architecture.eraseToEffect

sealed class ProfileState {
    data class Loading(val initialRoute: ProfileInternalRoute? = null) : ProfileState() {
        /**
         * Returns the route stored while loading, or null if none was set, whichever route is
         * passed in.
         */
        override fun hasNavigationTo(route: ProfileInternalRoute): ProfileInternalRoute? {
            return if (route is ProfileInternalRoute) initialRoute
            else null
        }
    }

    data class Empty(val state: EmptyProfileState) : ProfileState() {
        /**
         * Returns the empty child state's current route and ignores the argument; Filled below
         * does the same with its own child state.
         */
        override fun hasNavigationTo(route: ProfileInternalRoute): ProfileInternalRoute? {
            return state.route
        }
    }

    data class Filled(val state: FilledProfileState) : ProfileState() {
        override fun hasNavigationTo(route: ProfileInternalRoute): ProfileInternalRoute? {
            return state.route
        }
    }

    abstract fun hasNavigationTo(route: ProfileInternalRoute): ProfileInternalRoute?

    companion object {
        // Each access builds a new prism; embedding upcasts through identity, and extracting
        // succeeds only for Loading.
        val loadingProfile: Prism<ProfileState, Loading>
            get() =
                Prism<ProfileState, Loading>(
                    ::identity,
                    { it as? Loading },
                )

        // Embeds by wrapping the child state in Empty and extracts it only from Empty, giving null
        // for Loading or Filled; filledProfile below mirrors this for Filled.
        val emptyProfile: Prism<ProfileState, EmptyProfileState>
            get() =
                Prism<ProfileState, EmptyProfileState>(
                    ::Empty,
                    { (it as? Empty)?.state },
                )

        val filledProfile: Prism<ProfileState, FilledProfileState>
            get() =
                Prism<ProfileState, FilledProfileState>(
                    ::Filled,
                    { (it as? Filled)?.state },
                )
    }
}

val ProfileState.Companion.reducer: Reducer<ProfileState, ProfileAction, ProfileEnvironment>
    get() {
        // Handles the switches between cases; most actions aimed at a child state get no change
        // here and are left to the pulled-back reducers combined below.
        val reducer = Reducer<ProfileState, ProfileAction, ProfileEnvironment> { state, action, env ->
            when (action) {
                ProfileAction.FetchLinkedWallet -> {
                    // Only the first linked wallet is looked up. An empty list, a failed player
                    // lookup or a wallet fetch still failing after three retries all end in
                    // SetProfileAsEmpty. The work runs on the io scheduler and the result is
                    // delivered on main.
                    withEffect(
                        state,
                        env.getLinkedWallets()
                            .flatMap { requestedWallets ->
                                requestedWallets.firstOrNull()?.let { requestedWallet ->
                                    env.emptyProfileEnvironment.getPlayerInfoByWalletAddress(requestedWallet.ronin)
                                        .map { playerInfo -> ProfileAction.SetProfileAsFilled(playerInfo) }
                                        .catch { ProfileAction.SetProfileAsEmpty }
                                } ?: Effect(ProfileAction.SetProfileAsEmpty)
                            }
                            .retry(3)
                            .eraseToEffect()
                            .catch { ProfileAction.SetProfileAsEmpty }
                            .subscribeOn(ioScheduler)
                            .observeOn(mainScheduler)
                            .eraseToEffect()
                    )
                }
                ProfileAction.SetProfileAsEmpty -> {
                    // Keeps a pending route only if it belongs to the empty profile. For example,
                    // Loading(initialRoute = FilledProfile.Overview()) yields null, an existing
                    // Empty keeps its own route, and Filled yields null.
                    val initialRoute = when (state) {
                        is ProfileState.Loading -> {
                            state.initialRoute?.takeIf { it is ProfileInternalRoute.EmptyProfile }
                        }
                        is ProfileState.Empty -> {
                            state.state.route
                        }
                        else -> null
                    }

                    // Replaces whatever case is current with Empty, even when coming from Filled,
                    // and clears both tracked analytics properties; the fire-and-forget effects
                    // dispatch no actions.
                    withEffect(
                        ProfileState.Empty(
                            state = EmptyProfileState(
                                route = initialRoute as? ProfileInternalRoute.EmptyProfile
                            )
                        ),
                        Effect.merge(
                            Effect.fireAndForget {
                                env.trackGuildProperty(null)
                            },
                            Effect.fireAndForget {
                                env.trackProfileProperty(null)
                            }
                        )
                    )
                }
                is ProfileAction.SetProfileAsFilled -> {
                    // Picks the route to show: a FilledProfile route stored while loading, the
                    // current route when already Filled, and otherwise Overview(). For example, an
                    // Empty profile whose wallet link just succeeded lands on Overview().
                    val initialRoute = when {
                        state is ProfileState.Loading && state.initialRoute is ProfileInternalRoute.FilledProfile -> {
                            state.initialRoute
                        }
                        state is ProfileState.Filled -> {
                            state.state.route
                        }
                        else -> ProfileInternalRoute.FilledProfile.Overview()
                    }
                    // No route is passed to the new FilledProfileState, so the chosen route is
                    // applied through the SetNavigation effect. itsMyself is set to true and
                    // isFavorite to false. The child reducer is also asked to fetch axies and the
                    // SLP summary, and onboarding is marked finished.
                    withEffect(
                        ProfileState.Filled(
                            state = FilledProfileState(
                                playerInfo = action.playerInfo,
                                itsMyself = true,
                                isFavorite = false
                            )
                        ),
                        Effect.merge(
                            Effect.fireAndForget {
                                env.finishLinkProfileOnboarding()
                            },
                            Effect(
                                ProfileAction.FilledProfile(
                                    FilledProfileAction.SetNavigation(initialRoute)
                                )
                            ),
                            Effect(
                                ProfileAction.FilledProfile(
                                    FilledProfileAction.ProfileOverview(ProfileOverviewAction.FetchPlayerAxies)
                                )
                            ),
                            Effect(
                                ProfileAction.FilledProfile(
                                    FilledProfileAction.ProfileOverview(ProfileOverviewAction.FetchSlpSummary)
                                )
                            ),
                            Effect.fireAndForget {
                                // A player with no guild is tracked with a null guild name.
                                env.trackGuildProperty(action.playerInfo.guild?.name)
                            },
                            Effect.fireAndForget {
                                env.trackProfileProperty(action.playerInfo.walletAddress)
                            }
                        )
                    )
                }
                is ProfileAction.SetNavigation -> {
                    // A route is forwarded to the child only when its kind matches the current
                    // case, and a mismatched route is dropped. While Loading, the route is stored
                    // instead and picked up once SetProfileAsEmpty or SetProfileAsFilled chooses a
                    // case.
                    when (state) {
                        is ProfileState.Empty -> {
                            if (action.route is ProfileInternalRoute.EmptyProfile) {
                                withEffect(
                                    state,
                                    Effect(
                                        ProfileAction.emptyProfile.embed(
                                            EmptyProfileAction.SetNavigation(
                                                action.route as ProfileInternalRoute.EmptyProfile
                                            )
                                        )
                                    )
                                )
                            } else {
                                withNoEffect(state)
                            }
                        }
                        is ProfileState.Filled -> {
                            if (action.route is ProfileInternalRoute.FilledProfile) {
                                withEffect(
                                    state,
                                    Effect(
                                        ProfileAction.filledProfile.embed(
                                            FilledProfileAction.SetNavigation(
                                                action.route as ProfileInternalRoute.FilledProfile
                                            )
                                        )
                                    )
                                )
                            } else {
                                withNoEffect(state)
                            }
                        }
                        is ProfileState.Loading -> withNoEffect(state.copy(initialRoute = action.route))
                    }
                }
                is ProfileAction.EmptyProfile -> {
                    // Only a successful wallet link is handled here, by switching to Filled with
                    // the linked player's info; other empty-profile actions get no change and are
                    // left to the empty child reducer.
                    if (action.action is EmptyProfileAction.LinkWalletSucceeded) {
                        withEffect(
                            state,
                            Effect(
                                ProfileAction.SetProfileAsFilled(
                                    playerInfo = action.action.playerInfo
                                )
                            )
                        )
                    } else {
                        withNoEffect(state)
                    }
                }
                is ProfileAction.FilledProfile -> {
                    // Unlinking always leads to Empty. The unlink call runs only if the state
                    // captured here is Filled, because the wallet address comes from its player
                    // info.
                    if (action.action is FilledProfileAction.UnlinkWallet) {
                        withEffect(
                            state,
                            Effect.merge(
                                Effect.fireAndForget {
                                    if (state is ProfileState.Filled) {
                                        env.unlinkWalletToProfile(state.state.playerInfo.walletAddress)
                                    }
                                },
                                Effect(ProfileAction.SetProfileAsEmpty)
                            )
                        )
                    } else {
                        withNoEffect(state)
                    }
                }
            }
        }

        // The parent reducer is combined with the two child reducers. Each pullback gets the prism
        // that wraps and unwraps its state, the matching action prism, and a function that narrows
        // the environment to the child's part.
        return Reducer.combine(
            reducer,
            EmptyProfileState.reducer.pullback(
                state = ProfileState.emptyProfile,
                action = ProfileAction.emptyProfile,
                environment = { environment -> environment.emptyProfileEnvironment },
            ),
            FilledProfileState.reducer.pullback(
                state = ProfileState.filledProfile,
                action = ProfileAction.filledProfile,
                environment = { environment -> environment.filledProfileEnvironment },
            )
        )
    }
