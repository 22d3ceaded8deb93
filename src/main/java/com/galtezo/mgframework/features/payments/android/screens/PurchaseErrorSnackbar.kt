/*
 * Turns the paywall's purchaseError into a localized snackbar message, then clears it by sending
 * ResetPurchaseSubscriptionError. Because it suspends, it must run inside a coroutine, and the
 * caller's scope decides when it is cancelled.
 */
package com.galtezo.mgframework.features.payments.android.screens

import android.content.Context

import androidx.compose.material.ScaffoldState

import com.galtezo.mgframework.compose.architecture.ViewStore
import com.galtezo.mgframework.features.auth.core.PaywallAction
import com.galtezo.mgframework.features.auth.core.PaywallState
import com.galtezo.mgframework.features.auth.core.PurchaseError
import com.galtezo.mgframework.features.payments.resources.MR

import kotlinx.coroutines.delay

// Shows a snackbar for the current purchase error, then clears the error after a delay.
internal suspend fun showPurchaseErrorSnackbar(
    store: ViewStore<PaywallState, PaywallAction>,
    scaffoldState: ScaffoldState,
    context: Context
) {
    // When there is no error, or an error with no listed message, the snackbar is skipped, but the
    // code still goes on to the delay and the reset below.
    when (store.state.purchaseError) {
        PurchaseError.ProductAlreadyPurchased -> {
            scaffoldState.snackbarHostState.showSnackbar(
                context.getString(MR.strings.paywall_PurchaseError_ProductAlreadyPurchased.resourceId)
            )
        }
        PurchaseError.UnknownError -> {
            scaffoldState.snackbarHostState.showSnackbar(
                context.getString(MR.strings.paywall_PurchaseError_UnknownError.resourceId)
            )
        }
        PurchaseError.UserHasNoRestorableSubscription -> {
            scaffoldState.snackbarHostState.showSnackbar(
                context.getString(MR.strings.paywall_PurchaseError_NoRestorableProduct.resourceId)
            )
        }
        else -> {}
    }

    // showSnackbar suspends until the snackbar is dismissed, so the reset comes four seconds after
    // it closes. If the coroutine is cancelled before then, the error stays set.
    delay(4_000)
    store.send(PaywallAction.ResetPurchaseSubscriptionError)
}
