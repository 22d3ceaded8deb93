/*
 * Close handler that calls onClose only when the paywall store reports an active subscription; in
 * any other state the call does nothing.
 */
package com.galtezo.mgframework.features.payments.android.screens

import com.galtezo.mgframework.compose.architecture.ViewStore
import com.galtezo.mgframework.features.auth.core.PaywallAction
import com.galtezo.mgframework.features.auth.core.PaywallState

internal class PaywallCloseOnSubscribed(
    private val store: ViewStore<PaywallState, PaywallAction>,
    private val onClose: () -> Unit
) : () -> Unit {
    override fun invoke() {
        if (store.state.isSubscriptionActive) {
            onClose()
        }
    }
}
