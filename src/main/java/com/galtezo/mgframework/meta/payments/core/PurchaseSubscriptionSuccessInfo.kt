/*
 * Holds the transaction details returned by a successful subscription purchase.
 */
package com.galtezo.mgframework.meta.payments.core

data class PurchaseSubscriptionSuccessInfo(
    val transactionId: String,
    val transactionDate: Long,
    val originalUserId: String,
)
