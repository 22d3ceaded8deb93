/*
 * Declares the subscription operations as suspend calls returning Result, so failures arrive as
 * values, while binding to a user comes from SubscriptionsIdentifier.
 */
package com.galtezo.mgframework.meta.payments.core

import com.galtezo.mgframework.meta.payments.core.model.SubscriptionOffering
import com.galtezo.mgframework.meta.payments.core.model.SubscriptionStatus
import com.galtezo.mgframework.meta.payments.core.model.GaltezoGameSubscription

interface SubscriptionsManager : SubscriptionsIdentifier {
    suspend fun getCurrentOfferings(): Result<List<SubscriptionOffering>>
    suspend fun getSubscriptionStatus(game: GaltezoGameSubscription): Result<SubscriptionStatus>
    suspend fun restoreSubscription(): Result<Boolean>
}
