/*
 * Lists every input the paywall feature reacts to as one sealed type, so a when over it can be
 * exhaustive. Cases carry an opening's funnel and trigger, a chosen offering id, the active flag
 * or a purchase error, and requests that need no data are singleton objects.
 */
package com.galtezo.mgframework.features.auth.core

import com.galtezo.mgframework.architecture.Prism
import com.galtezo.mgframework.architecture.extensions.LoadableAction
import com.galtezo.mgframework.features.auth.core.analytics.PaywallEvents

sealed interface PaywallAction {
    data class PaywallOpened(val funnelId: String, val trigger: PaywallEvents.Trigger) : PaywallAction

    /**
     * Nests a generic load action over the offering list, and the prism in the companion builds
     * and extracts it.
     */
    data class Loadable(val action: LoadableAction<List<SelectableOffering>>) : PaywallAction

    data class SelectOffering(val offeringId: String) : PaywallAction

    object PurchaseOffering : PaywallAction

    object RestoreSubscription : PaywallAction

    data class SubscriptionStateChanged(val isActive: Boolean) : PaywallAction

    data class PurchaseSubscriptionError(val error: PurchaseError) : PaywallAction

    object ResetPurchaseSubscriptionError : PaywallAction

    companion object {
        // Wraps a loadable action into Loadable and unwraps it back; other actions map to null.
        val loadable: Prism<PaywallAction, LoadableAction<List<SelectableOffering>>>
            get() = Prism(
                { Loadable(it) },
                { action -> (action as? Loadable)?.action }
            )
    }
}
