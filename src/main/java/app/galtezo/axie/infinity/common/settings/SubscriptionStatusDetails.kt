/*
 * Holds a subscription's display-ready status fields plus whether it is active.
 */
package app.galtezo.axie.infinity.common.settings

data class SubscriptionStatusDetails(
    val isActive: Boolean,
    val nextRenewal: String,
    val priceOfNextRenewal: String,
    val currency: String
)
