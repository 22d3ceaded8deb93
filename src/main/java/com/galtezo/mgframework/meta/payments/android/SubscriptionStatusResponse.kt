/*
 * Serializable shape of a subscription status payload, turned into the domain SubscriptionStatus
 * by mapToDomain.
 */
package com.galtezo.mgframework.meta.payments.android

import kotlinx.serialization.Serializable

@Serializable
data class SubscriptionStatusResponse(
    val game: String,
    val uid: String,
    val active: Boolean,
    val subscriptions: List<Subscription>,
) {
    /**
     * Dates stay raw strings, and nextRenewal may be null.
     */
    @Serializable
    data class Subscription(
        val id: String,
        val startsAt: String,
        val expiresAt: String,
        val price: Double,
        val currency: String,
        val nextRenewal: String?,
    )
}
