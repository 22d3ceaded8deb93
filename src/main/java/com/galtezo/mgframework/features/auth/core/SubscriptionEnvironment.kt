/*
 * Bundles the schedulers, analytics tracker and subscription callbacks that the subscription
 * reducer receives as its environment. isSubscriptionActive turns the suspending status check into
 * a shared polling stream: a timer on the IO scheduler starts each check, results are delivered on
 * the main scheduler, and the latest value is replayed to new subscribers while at least one
 * subscriber remains. trackIsProUser sends a status to analytics.
 */
package com.galtezo.mgframework.features.auth.core

import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.observable.observableInterval
import com.badoo.reaktive.observable.observeOn
import com.badoo.reaktive.observable.onErrorResumeNext
import com.badoo.reaktive.observable.refCount
import com.badoo.reaktive.observable.replay
import com.badoo.reaktive.observable.subscribeOn
import com.badoo.reaktive.observable.switchMap
import com.badoo.reaktive.scheduler.Scheduler
import com.badoo.reaktive.single.asObservable
import com.badoo.reaktive.single.flatMap
import com.badoo.reaktive.single.singleOf
import com.badoo.reaktive.single.singleOfError
import com.galtezo.mgframework.architecture.Effect
import com.galtezo.mgframework.architecture.eraseToEffect
import com.badoo.reaktive.observable.observableOfEmpty
import com.galtezo.mgframework.features.auth.core.analytics.IsProUser
import com.galtezo.mgframework.meta.analytics.core.AnalyticsTracker
import java.util.concurrent.TimeUnit

/**
 * pollingInterval is in milliseconds; the default is 10 × 60,000 = 600,000 ms, which is ten
 * minutes.
 */
data class SubscriptionEnvironment(
    val ioScheduler: Scheduler,
    val mainScheduler: Scheduler,
    val analyticsTracker: AnalyticsTracker,
    val checkSubscriptionStatus: suspend () -> Result<Boolean>,
    val linkUser: (String) -> Unit,
    val unlinkUser: () -> Unit,
    val pollingInterval: Long = TimeUnit.MINUTES.toMillis(10),
) {

    // Polls the subscription status and shares the latest value; errors end the stream silently.
    fun isSubscriptionActive(): Effect<Boolean> {
        // A start delay of 0 makes the first tick, and so the first check, happen at subscription
        // time instead of one interval later.
        return observableInterval(0, pollingInterval, ioScheduler)
            .switchMap {
                // A failed Result becomes an error single; that error reaches onErrorResumeNext
                // and ends the whole polling stream, not just the current tick.
                singleFromCoroutine {
                    checkSubscriptionStatus.invoke()
                }.flatMap { result ->
                    result.exceptionOrNull()?.let { e ->
                        singleOfError<Boolean>(e)
                    } ?: result.getOrThrow().let {
                        singleOf(it)
                    }
                }.asObservable()
            }.onErrorResumeNext { _ ->
                observableOfEmpty()
            }.subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .replay(1)
                .refCount()
                .eraseToEffect()
    }

    internal fun trackIsProUser(isSubscribed: Boolean) {
        analyticsTracker.trackProperty(IsProUser(isSubscribed))
    }

    /**
     * Empty, but it gives the production factory and other extensions a receiver.
     */
    companion object
}
