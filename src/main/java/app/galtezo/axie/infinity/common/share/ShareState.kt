/*
 * Share state, its reducer, and the production environment. FetchShareResource sets Loading,
 * fetches on the IO scheduler and logs willShare; the result comes back as ShareResourceSuccess or
 * ShareResourceError. A click on a share method shares and logs only after a successful fetch. For
 * every action, a null state comes back unchanged with no effect.
 */
package app.galtezo.axie.infinity.common.share

import app.galtezo.axie.infinity.common.share.data.SharePeriod
import app.galtezo.axie.infinity.common.share.data.ShareRepository
import com.badoo.reaktive.observable.observeOn
import com.badoo.reaktive.observable.subscribeOn
import com.badoo.reaktive.scheduler.Scheduler
import com.galtezo.mgframework.architecture.Effect
import com.galtezo.mgframework.architecture.Reducer
import com.galtezo.mgframework.architecture.eraseToEffect
import com.galtezo.mgframework.meta.analytics.core.AnalyticsTracker

/**
 * shareResource starts as Loading and shareMethods starts empty until the matching actions arrive;
 * walletId and period are passed to each fetch.
 */
data class ShareState(
    val walletId: String,
    val period: SharePeriod,
    val shareResource: ShareResource = ShareResource.Loading,
    val shareMethods: List<ShareMethod> = listOf(),
    val shareEvent: ShareEvent
) {
    companion object {}
}

/**
 * Passes the schedulers and tracker straight through, and wraps the repository's suspending fetch
 * in an Effect.
 */
fun ShareEnvironment.Companion.production(
    ioScheduler: Scheduler,
    mainScheduler: Scheduler,
    shareRepository: ShareRepository,
    analyticsTracker: AnalyticsTracker
): ShareEnvironment = object : ShareEnvironment {
    override val ioScheduler: Scheduler = ioScheduler
    override val mainScheduler: Scheduler = mainScheduler
    override val analyticsTracker: AnalyticsTracker = analyticsTracker

    override fun fetchShareResource(walletId: String, period: SharePeriod): Effect<String> =
        Effect.suspendedResult {
            shareRepository.fetchShareResource(walletId, period)
        }
}

/**
 * State is nullable, so every branch must handle null.
 */
val ShareState.Companion.reducer: Reducer<ShareState?, ShareAction, ShareEnvironment>
    get() = Reducer { state, action, env ->
        when (action) {
            is ShareAction.FetchShareResource -> {
                // Going back to Loading means a retry after Error shows loading again while the
                // new request runs.
                if (state != null) {
                    // The fetch and the analytics event run as merged effects: the fetch runs on
                    // ioScheduler and delivers on mainScheduler, with catch turning any failure
                    // into ShareResourceError.
                    withEffect(
                        state.copy(shareResource = ShareResource.Loading),
                        Effect.merge(
                            env.fetchShareResource(
                                walletId = state.walletId,
                                period = state.period
                            )
                                .map { shareResource -> ShareAction.ShareResourceSuccess(shareResource = shareResource) }
                                .catch { ShareAction.ShareResourceError }
                                .subscribeOn(env.ioScheduler)
                                .observeOn(env.mainScheduler)
                                .eraseToEffect(),
                            Effect.fireAndForget {
                                // Fires on every fetch, retries included.
                                env.analyticsTracker.trackEvent(event = state.shareEvent.willShare())
                            }
                        )
                    )
                } else {
                    withNoEffect(state)
                }
            }

            is ShareAction.ShareResourceSuccess -> {
                // The fetched string becomes the URL that DidClickShareMethod requires before
                // sharing.
                withNoEffect(
                    state?.copy(
                        shareResource = ShareResource.Success(
                            url = action.shareResource
                        )
                    )
                )
            }

            is ShareAction.ShareResourceError -> {
                // Error stays until another FetchShareResource sets Loading.
                withNoEffect(
                    state?.copy(shareResource = ShareResource.Error)
                )
            }

            is ShareAction.NavigateBack -> {
                withNoEffect(state)
            }

            is ShareAction.DidClickShareMethod -> {
                // Clicks while Loading or after Error are ignored, so there is neither a share nor
                // a didShare event; the state is returned as is.
                if (state != null && state.shareResource is ShareResource.Success) {
                    withEffect(
                        state,
                        Effect.merge(
                            Effect.fireAndForget {
                                // share() takes no argument, so the URL in state is not passed to
                                // it here.
                                when (state.shareResource) {
                                    is ShareResource.Success -> {
                                        action.shareMethod.share()
                                    }

                                    else -> Unit
                                }
                            },
                            Effect.fireAndForget {
                                // Logged as its own effect, tagged with the method's name.
                                env.analyticsTracker.trackEvent(
                                    event = state.shareEvent.didShare(shareMethod = action.shareMethod.name)
                                )
                            }
                        )
                    )
                } else {
                    withNoEffect(state)
                }
            }

            is ShareAction.LoadShareMethods -> {
                // Replaces any earlier list with only the available methods; for example, three
                // methods with one unavailable leave two.
                withNoEffect(
                    state?.copy(
                        shareMethods = action.shareMethods.filter(ShareMethod::isAvailable)
                    )
                )
            }
        }
    }
