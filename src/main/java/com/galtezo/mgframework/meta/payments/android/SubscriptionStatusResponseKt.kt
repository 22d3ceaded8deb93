/*
 * Maps the serialized status response onto the domain SubscriptionStatus, turning the game code
 * into a GaltezoGameSubscription and copying the other fields unchanged.
 */
@file:JvmName("SubscriptionStatusResponseKt")

package com.galtezo.mgframework.meta.payments.android

import com.galtezo.mgframework.meta.payments.core.model.SubscriptionStatus
import com.galtezo.mgframework.meta.payments.core.model.GaltezoGameSubscription

fun SubscriptionStatusResponse.mapToDomain(): SubscriptionStatus {
    // Matching is exact and case-sensitive; any other game code throws IllegalArgumentException
    // without a message.
    if (game == "axie") return SubscriptionStatus(
        game = GaltezoGameSubscription.Axie,
        uid = uid,
        isActive = active,
        subscriptions = subscriptions.map {
            // An empty subscriptions list yields an empty list.
            SubscriptionStatus.Subscription(
                id = it.id,
                startsAt = it.startsAt,
                expiresAt = it.expiresAt,
                price = it.price,
                currency = it.currency,
                nextRenewal = it.nextRenewal,
            )
        },
    ) else throw IllegalArgumentException()
}
