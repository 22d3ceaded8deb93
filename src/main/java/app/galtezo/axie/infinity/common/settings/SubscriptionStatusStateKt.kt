/*
 * Builds the production subscription environment and the reducer that drives
 * SubscriptionStatusState. Dispatching FetchSubscriptionStatus sets Loading and starts an effect
 * that fetches off the main thread. Its outcome comes back as a Success or Error action, which
 * settles the state without further effects.
 */
package app.galtezo.axie.infinity.common.settings

import com.badoo.reaktive.observable.observeOn
import com.badoo.reaktive.observable.subscribeOn
import com.badoo.reaktive.scheduler.Scheduler
import com.galtezo.mgframework.architecture.Effect
import com.galtezo.mgframework.architecture.Reducer
import com.galtezo.mgframework.architecture.eraseToEffect
import com.galtezo.mgframework.meta.payments.core.SubscriptionsManager
import com.galtezo.mgframework.meta.payments.core.model.GaltezoGameSubscription

fun SubscriptionStatusEnvironment.Companion.production(
    ioScheduler: Scheduler = com.badoo.reaktive.scheduler.ioScheduler,
    mainScheduler: Scheduler = com.badoo.reaktive.scheduler.mainScheduler,
    subscriptionsManager: SubscriptionsManager,
) = SubscriptionStatusEnvironment(
    ioScheduler = ioScheduler,
    mainScheduler = mainScheduler,
    fetchSubscriptionStatus = {
        subscriptionsManager.getSubscriptionStatus(GaltezoGameSubscription.Axie).map { status ->
            val subscription = status.subscriptions.firstOrNull()
            // Only the first listed subscription is read; if there is none, the price falls back
            // to "0" and the currency to "USD".
            SubscriptionStatusDetails(
                isActive = status.isActive,
                nextRenewal = subscription?.nextRenewal ?: "",
                priceOfNextRenewal = subscription?.price?.toString() ?: "0",
                currency = subscription?.currency ?: "USD"
            )
        }
    }
)

/**
 * The current state is ignored, so each action alone decides the next state, even a repeated fetch
 * while already Loading.
 */
val SubscriptionStatusState.Companion.reducer: Reducer<SubscriptionStatusState, SubscriptionStatusAction, SubscriptionStatusEnvironment>
    get() = Reducer { _, action, env ->
    when (action) {
        SubscriptionStatusAction.FetchSubscriptionStatus -> {
            // The fetch runs on the IO scheduler and its resulting action is delivered on the main
            // scheduler; any error caught in the chain becomes SubscriptionStatusError instead of
            // ending the effect.
            withEffect(SubscriptionStatusState.Loading, Effect.suspendedResult {
                env.fetchSubscriptionStatus()
            }
                .map { SubscriptionStatusAction.SubscriptionStatusSuccess(it) }
                .catch { SubscriptionStatusAction.SubscriptionStatusError }
                .subscribeOn(env.ioScheduler)
                .observeOn(env.mainScheduler)
                .eraseToEffect()
            )
        }
        is SubscriptionStatusAction.SubscriptionStatusSuccess -> {
            withNoEffect(SubscriptionStatusState.Success(action.details))
        }
        SubscriptionStatusAction.SubscriptionStatusError -> {
            withNoEffect(SubscriptionStatusState.Error)
        }
    }
}
