/*
 * Defines the closed set of paywall analytics events. Each event pairs a fixed event name with a
 * parameter map built once, at construction, from its fields. Every event carries the trigger's
 * string value and a funnel id, and the two purchase steps add a product id.
 */
package com.galtezo.mgframework.features.auth.core.analytics

import com.galtezo.mgframework.meta.analytics.core.AmplitudeAndFirebaseEvent

sealed class PaywallEvents : AmplitudeAndFirebaseEvent {

    data class DidOpenPaywall(
        val trigger: Trigger,
        val funnelId: String
    ) : PaywallEvents() {

        override val name: String = "didOpenPaywall"

        override val params: Map<String, Any> = mapOf(
            "trigger" to trigger.value,
            "funnelId" to funnelId
        )
    }

    data class WillPurchase(
        val trigger: Trigger,
        val funnelId: String,
        val productId: String
    ) : PaywallEvents() {

        override val name: String = "willPurchase"

        override val params: Map<String, Any> = mapOf(
            "trigger" to trigger.value,
            "funnelId" to funnelId,
            "productId" to productId
        )
    }

    data class DidCommitPurchase(
        val trigger: Trigger,
        val funnelId: String,
        val productId: String
    ) : PaywallEvents() {

        override val name: String = "didCommitPurchase"

        override val params: Map<String, Any> = mapOf(
            "trigger" to trigger.value,
            "funnelId" to funnelId,
            "productId" to productId
        )
    }

    /**
     * Callers supply their own trigger kinds, and only the value string reaches the params map.
     * Two triggers with equal values therefore look identical in the recorded parameters.
     */
    interface Trigger { val value: String }
}
