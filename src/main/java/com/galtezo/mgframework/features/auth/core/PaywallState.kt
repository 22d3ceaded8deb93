/*
 * Holds the paywall's state: offering load status, last purchase error, subscription and login
 * status, funnel id and trigger. Companion lenses give focused read and write access to offerings,
 * either as the whole load state or as the loaded list.
 */
package com.galtezo.mgframework.features.auth.core

import com.galtezo.mgframework.architecture.Lens
import com.galtezo.mgframework.architecture.extensions.LoadableState
import com.galtezo.mgframework.features.auth.core.analytics.PaywallEvents

data class PaywallState(
    val offerings: LoadableState<List<SelectableOffering>> = LoadableState.Idle,
    val purchaseError: PurchaseError? = null,
    val isSubscriptionActive: Boolean,
    val loginState: LoginState,
    val funnelId: String = "",
    val trigger: PaywallEvents.Trigger? = null
) {
    /**
     * Copies only the four paywall fields, leaving out subscription and login status.
     */
    fun toPartialState() = PartialPaywallState(
        offerings = offerings,
        purchaseError = purchaseError,
        funnelId = funnelId,
        trigger = trigger
    )

    companion object {
        val loadable: Lens<PaywallState, LoadableState<List<SelectableOffering>>>
            get() = Lens(
                get = { it.offerings },
                set = { source, focus -> source.copy(offerings = focus) }
            )

        // Reads an empty list unless offerings loaded successfully; a write replaces the list only
        // in Success and otherwise returns the state unchanged.
        val offerings: Lens<PaywallState, List<SelectableOffering>>
            get() = Lens(
                get = {
                    when (val state = it.offerings) {
                        is LoadableState.Success -> state.data
                        else -> emptyList()
                    }
                },
                set = { source, focus ->
                    source.takeIf { it.offerings is LoadableState.Success }
                        ?.copy(offerings = LoadableState.Success(focus))
                        ?: source
                }
            )
    }
}
