/*
 * Holds the profile overview screen's state and the reducer that turns profile actions into a new
 * state plus optional side effects. Fetch actions set a resource to Loading and start an effect on
 * the io scheduler; its success or error action comes back on the main scheduler and is written as
 * Loaded or Error. The SLP-to-USD ratio is a long-lived stream that paired start and stop actions
 * control through a shared cancellation id. Axie detail and player performance actions are left
 * untouched here and are handled by child reducers, which are focused on their slice of state
 * through the companion lenses.
 */
package app.galtezo.axie.infinity.common.profile.domain

import app.galtezo.axie.infinity.common.player.domain.models.PlayerAxieBasics
import app.galtezo.axie.infinity.common.player.domain.models.PlayerInfo
import app.galtezo.axie.infinity.common.player.domain.models.SLPSummary
import app.galtezo.axie.infinity.common.playerperformance.PlayerPerformanceReportState
import app.galtezo.axie.infinity.common.utils.Resource
import com.galtezo.mgframework.architecture.Lens
import app.galtezo.axie.infinity.common.playerperformance.reducer
import app.galtezo.axie.infinity.common.profile.analytics.AxieDetailOrigin
import app.galtezo.axie.infinity.common.utils.identity
import com.badoo.reaktive.observable.observeOn
import com.badoo.reaktive.observable.subscribeOn
import com.badoo.reaktive.scheduler.ioScheduler
import com.badoo.reaktive.scheduler.mainScheduler
import com.galtezo.mgframework.architecture.Reducer
import com.galtezo.mgframework.architecture.cancel
import com.galtezo.mgframework.architecture.cancellable
import com.galtezo.mgframework.architecture.eraseToEffect
import com.galtezo.mgframework.architecture.Effect

/**
 * Network-backed slices start as Resource.Idle and the ratio starts at 0 until the first
 * SlpToUsdRatioUpdate arrives; axieDetail and route stay null until set by their actions.
 */
data class ProfileOverviewState(
    val playerInfo: PlayerInfo,
    val itsMyself: Boolean,
    val playerPerformance: PlayerPerformanceReportState,
    val slpToUsdRatio: Float = 0F,
    val slpSummary: Resource<SLPSummary> = Resource.Idle,
    val axies: Resource<List<PlayerAxieBasics>> = Resource.Idle,
    val axieDetail: AxieDetailState? = null,
    val route: ProfileOverviewInternalRoute? = null,
) {
    /**
     * Drops playerInfo, itsMyself and playerPerformance; the arguments are positional, so their
     * order must match PartialProfileOverviewState's constructor.
     */
    fun toPartialState(): PartialProfileOverviewState {
        return PartialProfileOverviewState(
            slpToUsdRatio, slpSummary, axies, axieDetail, route
        )
    }

    companion object {
        /**
         * The getter builds a new Lens on each access; set copies the state with only axieDetail
         * replaced, which lets the optional child reducer read and write its slice.
         */
        val axieDetail: Lens<ProfileOverviewState, AxieDetailState?>
            get() = Lens<ProfileOverviewState, AxieDetailState?>(
                get = { it.axieDetail },
                set = { source, focus -> source.copy(axieDetail = focus) }
            )

        /**
         * Same pattern for the non-null player performance slice used by its pulled-back reducer.
         */
        val playerPerformance: Lens<ProfileOverviewState, PlayerPerformanceReportState>
            get() = Lens<ProfileOverviewState, PlayerPerformanceReportState>(
                get = { it.playerPerformance },
                set = { source, focus -> source.copy(playerPerformance = focus) }
            )
    }
}

/**
 * Combines the screen's own reducer with the two child reducers, so child actions reach their
 * slice through the lenses defined above.
 */
val ProfileOverviewState.Companion.reducer: Reducer<ProfileOverviewState, ProfileOverviewAction, ProfileOverviewEnvironment>
    get() = Reducer.combine(
        Reducer {
            state, action, env ->
            when (action) {
                ProfileOverviewAction.FetchPlayerAxies -> {
                    // Loading is written right away so the UI can react before the request ends;
                    // any failure in the stream is mapped to PlayerAxiesError by catch.
                    withEffect(
                        state.copy(axies = Resource.Loading),
                        env.getPlayerAxies(state.playerInfo.walletAddress)
                            .map(ProfileOverviewAction::PlayerAxiesSuccess)
                            .catch { ProfileOverviewAction.PlayerAxiesError }
                            .subscribeOn(ioScheduler)
                            .observeOn(mainScheduler)
                            .eraseToEffect()
                    )
                }
                is ProfileOverviewAction.PlayerAxiesSuccess -> {
                    // A later success replaces the whole list rather than merging with the old
                    // one.
                    withNoEffect(state.copy(axies = Resource.Loaded(action.axies)))
                }
                ProfileOverviewAction.PlayerAxiesError -> {
                    withNoEffect(state.copy(axies = Resource.Error))
                }
                ProfileOverviewAction.FetchSlpSummary -> {
                    // Same flow as the axie fetch, but the request gets the whole PlayerInfo
                    // instead of only the wallet address.
                    withEffect(
                        state.copy(slpSummary = Resource.Loading),
                        env.getSlpSummary(state.playerInfo)
                            .map(ProfileOverviewAction::SlpSummarySuccess)
                            .catch { ProfileOverviewAction.SlpSummaryError }
                            .subscribeOn(ioScheduler)
                            .observeOn(mainScheduler)
                            .eraseToEffect()
                    )
                }
                is ProfileOverviewAction.SlpSummarySuccess -> {
                    withNoEffect(state.copy(slpSummary = Resource.Loaded(action.summary)))
                }
                ProfileOverviewAction.SlpSummaryError -> {
                    withNoEffect(state.copy(slpSummary = Resource.Error))
                }
                ProfileOverviewAction.StartObservingSlpToUsdRatio -> {
                    // State is unchanged; the effect is registered under the id
                    // "ObserveSlpToUsdRatio", and StopObservingSlpToUsdRatio must cancel with the
                    // same string.
                    withEffect(
                        state,
                        env.observeSlpToUsdRatio()
                            .map(ProfileOverviewAction::SlpToUsdRatioUpdate)
                            .subscribeOn(ioScheduler)
                            .observeOn(mainScheduler)
                            .eraseToEffect()
                            .cancellable("ObserveSlpToUsdRatio", false)
                    )
                }
                ProfileOverviewAction.StopObservingSlpToUsdRatio -> {
                    // Stopping leaves slpToUsdRatio at its last received value instead of
                    // resetting it to 0.
                    withEffect(state, Effect.cancel("ObserveSlpToUsdRatio"))
                }
                is ProfileOverviewAction.SlpToUsdRatioUpdate -> {
                    withNoEffect(state.copy(slpToUsdRatio = action.ratio))
                }
                is ProfileOverviewAction.SetAxieDetail -> {
                    // A null id closes the detail; a non-null id opens it only while axies is
                    // Loaded, and otherwise the action is ignored and the state is left as is.
                    when {
                        action.axieId == null -> {
                            withNoEffect(state.copy(axieDetail = null))
                        }
                        state.axies is Resource.Loaded -> {
                            // first throws NoSuchElementException when no loaded axie has the
                            // requested id, so callers must pass an id taken from this list.
                            val axieBasics = state.axies.data.first { axie -> axie.id == action.axieId }
                            // The detail starts in Loading with the list's basics and this player
                            // as owner; the tracking call runs as a fire-and-forget effect and
                            // sends no action back.
                            withEffect(
                                state.copy(
                                    axieDetail = AxieDetailState.Loading(
                                        walletId = state.playerInfo.walletAddress,
                                        axie = axieBasics,
                                        owner = state.playerInfo
                                    )
                                ),
                                Effect.fireAndForget {
                                    // Always reports the axie as owned and the origin as Home,
                                    // whatever itsMyself says.
                                    env.trackDidTapAxieDetails(
                                        axieId = action.axieId,
                                        axieOwner = state.playerInfo.walletAddress,
                                        axieName = axieBasics.name,
                                        isOwnedAxie = true,
                                        from = AxieDetailOrigin.Home
                                    )
                                }
                            )
                        }
                        else -> withNoEffect(state)
                    }
                }
                is ProfileOverviewAction.SetNavigation -> {
                    // Navigation is stored only in state; no effect is run here.
                    withNoEffect(state.copy(route = action.route))
                }

                // Handled by the pulled-back child reducers below.
                is ProfileOverviewAction.AxieDetail, is ProfileOverviewAction.PlayerPerformance -> withNoEffect(state)
            }
        },
        AxieDetailState.reducer
            .optional()
            .pullback(
                ProfileOverviewState.axieDetail,
                ProfileOverviewAction.axieDetail,
                ::identity
            ),
        PlayerPerformanceReportState
            .reducer
            .pullback(
                ProfileOverviewState.playerPerformance,
                ProfileOverviewAction.playerPerformance,
                ::identity
            ),
    )
