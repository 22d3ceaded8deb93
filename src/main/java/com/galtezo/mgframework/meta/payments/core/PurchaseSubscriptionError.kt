/*
 * Lists purchase failures as singleton Throwables, so they can travel in Result.failure and be
 * matched exhaustively.
 */
package com.galtezo.mgframework.meta.payments.core

sealed class PurchaseSubscriptionError : Throwable() {
    object UserCancel : PurchaseSubscriptionError()

    object GenericError : PurchaseSubscriptionError()

    object ProductAlreadyPurchased : PurchaseSubscriptionError()

    object UserHasNoProductsForRestoring : PurchaseSubscriptionError()
}
