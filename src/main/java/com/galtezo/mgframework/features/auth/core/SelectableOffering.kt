/*
 * Pairs a subscription offering with whether it is currently selected.
 */
package com.galtezo.mgframework.features.auth.core

import com.galtezo.mgframework.meta.payments.core.model.SubscriptionOffering

data class SelectableOffering(
    val offering: SubscriptionOffering,
    val isSelected: Boolean
)
