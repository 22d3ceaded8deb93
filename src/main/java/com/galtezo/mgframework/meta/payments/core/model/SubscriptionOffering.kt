/*
 * Describes one purchasable offer, with price and subtitle as display strings and an optional
 * discount.
 */
package com.galtezo.mgframework.meta.payments.core.model

data class SubscriptionOffering(
    val id: String,
    val title: String,
    val discount: String? = null,
    val price: String,
    val priceSubtitle: String,
)
