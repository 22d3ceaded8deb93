/*
 * Holds paywall data: offerings with their loading state, an optional purchase error, a funnel id
 * and a trigger. The defaults give an idle, empty state.
 */
package com.galtezo.mgframework.features.auth.core

import com.galtezo.mgframework.architecture.extensions.LoadableState
import com.galtezo.mgframework.features.auth.core.analytics.PaywallEvents

data class PartialPaywallState(
    val offerings: LoadableState<List<SelectableOffering>> = LoadableState.Idle,
    val purchaseError: PurchaseError? = null,
    val funnelId: String = "",
    val trigger: PaywallEvents.Trigger? = null
)
