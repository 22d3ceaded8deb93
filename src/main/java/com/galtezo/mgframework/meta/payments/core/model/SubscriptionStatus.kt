/*
 * Reports whether a user's subscription for one game is active, alongside the individual
 * subscriptions, whose dates are kept as strings.
 */
package com.galtezo.mgframework.meta.payments.core.model

data class SubscriptionStatus(
    val game: GaltezoGameSubscription,
    val uid: String,
    val isActive: Boolean,
    val subscriptions: List<Subscription>,
) {

    data class Subscription(
        val id: String,
        val startsAt: String,
        val expiresAt: String,
        val price: Double,
        val currency: String,
        val nextRenewal: String?,
    )
}
