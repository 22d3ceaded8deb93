package com.galtezo.mgframework.features.auth.core

/**
 * A closed set of singleton errors, so a when over it can be exhaustive without an else branch.
 */
sealed interface PurchaseError {
    object UnknownError : PurchaseError

    /**
     * Error indicating that the subscription cannot be restored because the user does not have an active subscription.
     */
    object UserHasNoRestorableSubscription : PurchaseError

    /**
     * Error indicating that the product is already under active subscription.
     */
    object ProductAlreadyPurchased : PurchaseError
}
