/*
 * Simulates a subscription backend in memory with one boolean that starts from the constructor
 * argument. getSubscriptionStatus reads it and purchaseSubscription sets it, so a status check
 * after a purchase reports active. Offerings are one fixed monthly entry, restore always reports
 * false, and the identity calls do nothing.
 */
package com.galtezo.mgframework.meta.payments.core

import com.galtezo.mgframework.meta.payments.core.model.SubscriptionOffering
import com.galtezo.mgframework.meta.payments.core.model.SubscriptionStatus
import com.galtezo.mgframework.meta.payments.core.model.GaltezoGameSubscription

class FakeSubscriptionsManager(
    initialStatus: Boolean = false,
) : SubscriptionsManager {

    /**
     * Nothing sets this back to false, so only a new instance starts unsubscribed again.
     */
    private var isSubscribed = initialStatus

    override suspend fun getCurrentOfferings(): Result<List<SubscriptionOffering>> {
        return Result.success(
            listOf(
                SubscriptionOffering(
                    id = "Monthly",
                    title = "Monthly",
                    price = "€3.99",
                    priceSubtitle = "/monthly",
                ),
            ),
        )
    }

    /**
     * Both branches build the same status except isActive, which mirrors the flag, and the
     * subscription list is empty either way.
     */
    override suspend fun getSubscriptionStatus(game: GaltezoGameSubscription): Result<SubscriptionStatus> {
        return if (isSubscribed) {
            Result.success(
                SubscriptionStatus(
                    game = game,
                    uid = "userId",
                    isActive = true,
                    subscriptions = emptyList(),
                ),
            )
        } else {
            Result.success(
                SubscriptionStatus(
                    game = game,
                    uid = "userId",
                    isActive = false,
                    subscriptions = emptyList(),
                ),
            )
        }
    }

    /**
     * SubscriptionsManager does not declare this, so callers need the concrete type. The first
     * call succeeds and sets the flag, and every later call fails with ProductAlreadyPurchased.
     */
    suspend fun purchaseSubscription(identifier: String): Result<PurchaseSubscriptionSuccessInfo> {
        return if (isSubscribed) {
            Result.failure(PurchaseSubscriptionError.ProductAlreadyPurchased)
        } else {
            isSubscribed = true
            Result.success(
                PurchaseSubscriptionSuccessInfo(
                    transactionId = "",
                    originalUserId = "userId",
                    transactionDate = 0,
                ),
            )
        }
    }

    override suspend fun restoreSubscription(): Result<Boolean> {
        return Result.success(false)
    }

    override fun identifyUser(userId: String) {}

    override fun logOut() {}
}
