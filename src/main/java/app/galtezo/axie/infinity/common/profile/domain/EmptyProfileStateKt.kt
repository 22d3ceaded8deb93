/*
 * Drives the empty-profile screen: a production environment turns three repositories and an event
 * tracker into Effects, and a reducer runs an axie-id search and then links the found axie's owner
 * wallet to the profile. Each non-empty input change dispatches FetchAxie, whose result comes back
 * as AxieByIdFound or FetchAxieError. LinkWalletToProfile acts only on a loaded search, and its
 * outcome returns as LinkWalletSucceeded or LinkWalletFailed; a failure later schedules
 * ResetWalletResource. The funnel id and trigger held in state feed both analytics events, and
 * trackedWillAddOwnGameOnce, which survives clearing the input, keeps the will-add event to the
 * first fetch.
 */
package app.galtezo.axie.infinity.common.profile.domain

import app.galtezo.axie.infinity.common.axie.data.AxieByIdError
import app.galtezo.axie.infinity.common.axie.data.AxieRepository
import app.galtezo.axie.infinity.common.axie.data.models.AxieInfoBasics
import app.galtezo.axie.infinity.common.player.data.PlayerRepository
import app.galtezo.axie.infinity.common.player.domain.models.PlayerInfo
import app.galtezo.axie.infinity.common.profile.analytics.HomeEvent
import app.galtezo.axie.infinity.common.profile.data.ProfileRepository
import com.badoo.reaktive.observable.delaySubscription
import com.badoo.reaktive.observable.observeOn
import com.badoo.reaktive.observable.subscribeOn
import com.badoo.reaktive.observable.zipWith
import com.badoo.reaktive.scheduler.ioScheduler
import com.badoo.reaktive.scheduler.mainScheduler
import com.galtezo.mgframework.architecture.Effect
import com.galtezo.mgframework.architecture.Reducer
import com.galtezo.mgframework.architecture.debounce
import com.galtezo.mgframework.architecture.eraseToEffect
import com.galtezo.mgframework.meta.analytics.core.EventTracker

/**
 * Builds the environment the reducer calls; each method wraps exactly one repository call in an
 * Effect or sends one tracker event.
 */
fun EmptyProfileEnvironment.Companion.production(
    axieRepository: AxieRepository,
    playerRepository: PlayerRepository,
    profileRepository: ProfileRepository,
    tracker: EventTracker,
): EmptyProfileEnvironment {
    return object : EmptyProfileEnvironment {
        override fun linkWalletToProfile(walletAddress: String): Effect<Unit> {
            return Effect.suspendedResult {
                // runCatching turns an exception thrown by the link call into a failed Result, so
                // the Effect reports the error instead of throwing.
                runCatching { profileRepository.linkWalletAddress(walletAddress) }
            }
        }

        override fun searchAxieById(id: String): Effect<AxieInfoBasics> {
            return Effect.suspendedResult { axieRepository.getAxieInfo(id) }
        }

        override fun getPlayerInfoByWalletAddress(walletAddress: String): Effect<PlayerInfo> {
            return Effect.suspendedResult { playerRepository.getPlayerInfo(walletAddress) }
        }

        override fun trackWillAddOwnGameProfile(
            funnelId: String,
            trigger: HomeEvent.WillAddOwnGameProfile.Trigger,
        ) {
            // Tracking is a direct synchronous call; the reducer runs it inside fireAndForget, so
            // it produces no follow-up action.
            return tracker.trackEvent(HomeEvent.WillAddOwnGameProfile(funnelId, trigger))
        }

        override fun trackDidAddOwnGameProfile(
            funnelId: String,
            roninAddress: String,
            profileName: String,
        ) {
            return tracker.trackEvent(
                HomeEvent.DidAddOwnGameProfile(
                    funnelId, roninAddress, profileName
                )
            )
        }
    }
}

val EmptyProfileState.Companion.reducer
    get(): Reducer<EmptyProfileState, EmptyProfileAction, EmptyProfileEnvironment> {
        // Every branch returns the next state plus either no effect or an effect whose emitted
        // actions are fed back into this reducer.
        return Reducer { state, action, env ->
            when (action) {
                is EmptyProfileAction.SetNavigation -> withNoEffect(state.copy(route = action.route))
                is EmptyProfileAction.ChangeAxieIdInput -> {
                    // Surrounding whitespace is dropped, so "  123 " searches for "123" and an
                    // input of only spaces counts as cleared.
                    val normalizedInput = action.input.trim()
                    // Building a fresh state instead of copying resets every field except the four
                    // passed in (input, search result, wallet and anything else) to the
                    // constructor defaults.
                    if (normalizedInput.isEmpty()) {
                        // Cleared input resets the search; the funnel id is kept
                        withNoEffect(
                            EmptyProfileState(
                                route = state.route,
                                funnelId = state.funnelId,
                                trackedWillAddOwnGameOnce = state.trackedWillAddOwnGameOnce,
                                trigger = state.trigger
                            )
                        )
                    } else {
                        // A fetch is requested on every non-empty change, so fast typing produces
                        // several FetchAxie actions in a row.
                        withEffect(
                            state = state.copy(axieIdInput = normalizedInput),
                            effect = Effect(EmptyProfileAction.FetchAxie)
                        )
                    }
                }
                EmptyProfileAction.FetchAxie -> {
                    // The flag is set in the new state, but the fireAndForget closure reads the
                    // previous state, so the will-add event is sent only when the flag was still
                    // false before this fetch. The search is debounced by 300 ms under the key
                    // FetchAxieById. It runs on the io scheduler and its result action is
                    // delivered on the main scheduler. Any search error becomes FetchAxieError
                    // rather than ending the stream.
                    withEffect(
                        state.copy(
                            axieById = AxieByIdResource.Loading,
                            trackedWillAddOwnGameOnce = true
                        ),
                        Effect.merge(
                            Effect.fireAndForget {
                                if (!state.trackedWillAddOwnGameOnce) {
                                    env.trackWillAddOwnGameProfile(
                                        state.funnelId,
                                        state.trigger
                                    )
                                }
                            },
                            env.searchAxieById(state.axieIdInput)
                                .debounce("FetchAxieById", 300, ioScheduler)
                                .map { EmptyProfileAction.AxieByIdFound(it) }
                                .catch { EmptyProfileAction.FetchAxieError(it) }
                                .subscribeOn(ioScheduler)
                                .observeOn(mainScheduler)
                                .eraseToEffect(),
                        )
                    )
                }
                is EmptyProfileAction.AxieByIdFound -> {
                    val axie = action.axie
                    withNoEffect<EmptyProfileAction>(
                        state.copy(
                            axieById = AxieByIdResource.Loaded(
                                axie = axie
                            )
                        )
                    )
                }
                is EmptyProfileAction.FetchAxieError -> {
                    // A NotFoundError maps to NotFoundError; every other error type, including
                    // network failures, becomes UnknownError.
                    withNoEffect(state.copy(
                        axieById = when (action.error) {
                            is AxieByIdError.NotFoundError -> {
                                AxieByIdResource.NotFoundError
                            }
                            else -> {
                                AxieByIdResource.UnknownError
                            }
                        }
                    ))
                }
                EmptyProfileAction.LinkWalletToProfile -> {
                    // Linking needs a loaded axie because the wallet linked is that axie's owner
                    // address; an UnknownError search instead opens the API-down sheet, and any
                    // other search state leaves state unchanged.
                    when (state.axieById) {
                        is AxieByIdResource.Loaded -> {
                            val axie = state.axieById.axie
                            // The link call and the player lookup for the same owner are zipped.
                            // The link's Unit result is dropped, and the emitted action comes from
                            // the player lookup. A player-lookup failure is caught inside the zip,
                            // and a link failure is caught by the outer catch, so both become
                            // LinkWalletFailed.
                            withEffect(
                                state.copy(wallet = WalletResource.Loading),
                                env.linkWalletToProfile(axie.owner)
                                    .zipWith(
                                        env.getPlayerInfoByWalletAddress(axie.owner)
                                            .map { EmptyProfileAction.LinkWalletSucceeded(it) }
                                            .catch<EmptyProfileAction> { EmptyProfileAction.LinkWalletFailed }
                                    ) { _, playerAction -> playerAction }
                                    .eraseToEffect()
                                    .catch<EmptyProfileAction> { EmptyProfileAction.LinkWalletFailed }
                                    .subscribeOn(ioScheduler)
                                    .observeOn(mainScheduler)
                                    .eraseToEffect()
                            )
                        }
                        is AxieByIdResource.UnknownError -> {
                            withEffect(
                                state,
                                Effect(
                                    EmptyProfileAction.SetNavigation(
                                        ProfileInternalRoute.EmptyProfile.APIDownErrorSheet
                                    )
                                )
                            )
                        }
                        else -> {
                            withNoEffect(state)
                        }
                    }
                }
                EmptyProfileAction.LinkWalletFailed -> {
                    // The error state stays visible for 1500 ms; after that the delayed
                    // ResetWalletResource returns the wallet to Idle.
                    withEffect(
                        state.copy(
                            wallet = WalletResource.Error
                        ),
                        Effect(EmptyProfileAction.ResetWalletResource).delaySubscription(
                            1500,
                            mainScheduler
                        )
                            .eraseToEffect()
                    )
                }
                is EmptyProfileAction.LinkWalletSucceeded -> {
                    val player = action.playerInfo
                    // On success the wallet goes straight back to Idle. The did-add event reports
                    // the address and name from the fetched PlayerInfo, not the axie owner read
                    // from state.
                    withEffect(
                        state.copy(
                            wallet = WalletResource.Idle
                        ),
                        Effect.fireAndForget {
                            env.trackDidAddOwnGameProfile(
                                state.funnelId,
                                player.walletAddress,
                                player.name
                            )
                        }
                    )
                }
                is EmptyProfileAction.SetTrigger -> {
                    withNoEffect(state.copy(trigger = action.trigger))
                }
                // Also the delayed target of LinkWalletFailed; it only touches the wallet field,
                // so a search result loaded meanwhile is kept.
                EmptyProfileAction.ResetWalletResource -> {
                    withNoEffect(
                        state.copy(
                            wallet = WalletResource.Idle
                        )
                    )
                }
            }
        }
    }
