/*
 * Lets an activity buy a subscription and turn purchase failures into paywall actions.
 * purchaseSubscription chooses the purchase call by the concrete type of subscriptionsManager,
 * passing the activity only to the RevenueCat manager. It then hands the Result to exactly one of
 * its two callbacks.
 */
package com.galtezo.mgframework.features.payments.android

import androidx.appcompat.app.AppCompatActivity

import com.galtezo.mgframework.features.auth.core.PaywallAction
import com.galtezo.mgframework.features.auth.core.PurchaseError
import com.galtezo.mgframework.meta.payments.android.RevenueCatSubscriptionsManager
import com.galtezo.mgframework.meta.payments.core.FakeSubscriptionsManager
import com.galtezo.mgframework.meta.payments.core.PurchaseSubscriptionError
import com.galtezo.mgframework.meta.payments.core.PurchaseSubscriptionSuccessInfo
import com.galtezo.mgframework.meta.payments.core.SubscriptionsManager

interface PurchaseSubscriptionCapableActivity {
    val activity: AppCompatActivity
    val subscriptionsManager: SubscriptionsManager

    /**
     * Known PurchaseSubscriptionError cases map to their paywall error. Other cases return null,
     * so no action is produced. Any other Throwable becomes UnknownError.
     */
    fun mapErrorToPaywallAction(throwable: Throwable): PaywallAction? = when (throwable) {
        is PurchaseSubscriptionError -> {
            when (throwable) {
                PurchaseSubscriptionError.ProductAlreadyPurchased -> PaywallAction.PurchaseSubscriptionError(
                    PurchaseError.ProductAlreadyPurchased
                )
                PurchaseSubscriptionError.UserHasNoProductsForRestoring -> PaywallAction.PurchaseSubscriptionError(
                    PurchaseError.UserHasNoRestorableSubscription
                )
                PurchaseSubscriptionError.GenericError -> PaywallAction.PurchaseSubscriptionError(PurchaseError.UnknownError)
                else -> null
            }
        }
        else -> PaywallAction.PurchaseSubscriptionError(PurchaseError.UnknownError)
    }

    suspend fun purchaseSubscription(
        identifier: String,
        handleSuccess: (PurchaseSubscriptionSuccessInfo) -> Unit,
        handleError: (Throwable) -> Unit
    ) {
        // Any implementation other than the two known managers never attempts a purchase and gets
        // a failed Result carrying GenericError.
        val result = when (subscriptionsManager) {
            is FakeSubscriptionsManager -> (subscriptionsManager as FakeSubscriptionsManager).purchaseSubscription(
                identifier
            )
            is RevenueCatSubscriptionsManager -> (subscriptionsManager as RevenueCatSubscriptionsManager)
                .purchaseSubscription(identifier, activity)
            else -> Result.failure(PurchaseSubscriptionError.GenericError)
        }
        // handleError returns Unit, which is non-null, so the elvis branch runs only when there is
        // no exception, and getOrThrow then returns the success value.
        result.exceptionOrNull()?.let {
            handleError(it)
        } ?: handleSuccess(result.getOrThrow())
    }
}
