/*
 * Builds the production environment and the reducer for subscription state. The reducer joins an
 * action handler with a subscription part. Start and Stop actions only flip
 * isObservingSubscriptionStatus, and the subscription part reads that flag from each state to
 * decide whether to supply the polling stream under the key "isSubscriptionActive".
 * CheckSubscriptionStatus runs a single check with retries. Both paths end in
 * SubscriptionStatusChanged, the only case that writes isSubscriptionActive, sets
 * hasCheckSubscriptionStatus and reports to analytics.
 */
package com.galtezo.mgframework.features.auth.core

import com.badoo.reaktive.observable.map
import com.badoo.reaktive.observable.observeOn
import com.badoo.reaktive.observable.onErrorResumeNext
import com.badoo.reaktive.observable.retry
import com.badoo.reaktive.observable.subscribeOn
import com.badoo.reaktive.scheduler.ioScheduler
import com.badoo.reaktive.scheduler.mainScheduler
import com.galtezo.mgframework.architecture.Effect
import com.galtezo.mgframework.architecture.Reducer
import com.galtezo.mgframework.architecture.eraseToEffect
import com.badoo.reaktive.observable.observableOfEmpty
import com.galtezo.mgframework.meta.analytics.core.AnalyticsTracker
import com.galtezo.mgframework.meta.payments.core.SubscriptionsManager
import com.galtezo.mgframework.meta.payments.core.model.GaltezoGameSubscription

/**
 * hasCheckSubscriptionStatus separates "known inactive" from the starting default of false before
 * any result has arrived.
 */
data class SubscriptionState(
    val isSubscriptionActive: Boolean = false,
    val isObservingSubscriptionStatus: Boolean = false,
    val hasCheckSubscriptionStatus: Boolean = false,
) {
    companion object
}

/**
 * Uses Reaktive's global io and main schedulers. The status callback maps the manager's result to
 * its isActive flag, so a failure stays a failed Result.
 */
fun SubscriptionEnvironment.Companion.production(
    game: GaltezoGameSubscription,
    analyticsTracker: AnalyticsTracker,
    subscriptionsManager: SubscriptionsManager,
    pollingInterval: Long = 10 * 60 * 1000L, // 10 minutes
): SubscriptionEnvironment = SubscriptionEnvironment(
    ioScheduler,
    mainScheduler,
    analyticsTracker,
    { subscriptionsManager.getSubscriptionStatus(game).map { it.isActive } },
    subscriptionsManager::identifyUser,
    subscriptionsManager::logOut,
    pollingInterval,
)

val SubscriptionState.Companion.reducer: Reducer<SubscriptionState, SubscriptionAction, SubscriptionEnvironment>
    get() = Reducer.combine(
        Reducer { state: SubscriptionState, action: SubscriptionAction, environment: SubscriptionEnvironment ->
            when (action) {
                // Only changes the flag; the polling stream is started by the subscription part
                // below when it sees the flag set.
                SubscriptionAction.StartObservingSubscriptionStatus -> {
                    withNoEffect(state.copy(isObservingSubscriptionStatus = true))
                }
                // Clearing the flag makes the subscription part return an empty map for this
                // state.
                SubscriptionAction.StopObservingSubscriptionStatus -> {
                    withNoEffect(state.copy(isObservingSubscriptionStatus = false))
                }
                is SubscriptionAction.CheckSubscriptionStatus -> {
                    // State is returned unchanged; only the later SubscriptionStatusChanged alters
                    // it.
                    withEffect(
                        state,
                        with (environment){
                             // Runs once plus up to 3 retries, so 4 attempts at most. If all fail,
                             // the error is swallowed and no action follows, so hasCheckSubscriptionStatus
                             // stays as it was.
                             Effect.suspendedResult {
                                // retry resubscribes to this effect, so checkSubscriptionStatus is
                                // called again on each attempt.
                                checkSubscriptionStatus()
                            }
                                .retry(3)
                                .map { SubscriptionAction.SubscriptionStatusChanged(it) }
                                .onErrorResumeNext { _ -> observableOfEmpty() }
                        }
                            .subscribeOn(environment.ioScheduler)
                            .observeOn(environment.mainScheduler)
                            .eraseToEffect()
                    )
                }
                is SubscriptionAction.SubscriptionStatusChanged -> {
                    // hasCheckSubscriptionStatus becomes true only here, on a real result. Analytics fire on
                    // every result, including repeats of the same value.
                    withEffect(
                        state.copy(
                            isSubscriptionActive = action.isActive,
                            hasCheckSubscriptionStatus = true,
                        ),
                        Effect.fireAndForget { environment.trackIsProUser(action.isActive) }
                    )
                }
            }
        },
        Reducer.subscription { state, environment ->
            if (state.isObservingSubscriptionStatus) {
                // Each polled status is wrapped in SubscriptionStatusChanged, so polled and
                // one-off checks update state through the same case.
                mapOf(
                    "isSubscriptionActive" to environment.isSubscriptionActive()
                        .map { SubscriptionAction.SubscriptionStatusChanged(it) }
                )
            } else {
                // No entries are supplied while the flag is false, including in the default state.
                emptyMap()
            }
        }
    )
