/*
 * Holds what the paywall logic takes from outside: two schedulers, an event tracker, and suspend
 * functions that load offerings and restore a subscription, each returning a Result. The internal
 * track helpers build PaywallEvents from the funnel id, the trigger and, for purchases, the
 * product id, and pass them to the tracker.
 */
package com.galtezo.mgframework.features.auth.core

import com.badoo.reaktive.scheduler.Scheduler
import com.galtezo.mgframework.features.auth.core.analytics.PaywallEvents
import com.galtezo.mgframework.meta.analytics.core.EventTracker
import com.galtezo.mgframework.meta.payments.core.model.SubscriptionOffering

data class PaywallEnvironment(
    val ioScheduler: Scheduler,
    val mainScheduler: Scheduler,
    val eventTracker: EventTracker,
    val loadOfferings: suspend () -> Result<List<SubscriptionOffering>>,
    val restoreSubscription: suspend () -> Result<Boolean>
) {
    internal fun trackDidOpenPaywall(funnelId: String, trigger: PaywallEvents.Trigger) {
        eventTracker.trackEvent(PaywallEvents.DidOpenPaywall(trigger, funnelId))
    }

    internal fun trackWillPurchase(funnelId: String, trigger: PaywallEvents.Trigger, productId: String) {
        eventTracker.trackEvent(PaywallEvents.WillPurchase(trigger, funnelId, productId))
    }

    internal fun trackDidCommitPurchase(funnelId: String, trigger: PaywallEvents.Trigger, productId: String) {
        eventTracker.trackEvent(PaywallEvents.DidCommitPurchase(trigger, funnelId, productId))
    }

    /**
     * An empty companion lets extension members be attached to PaywallEnvironment itself.
     */
    companion object
}
