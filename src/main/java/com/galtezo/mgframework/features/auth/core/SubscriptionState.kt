package com.galtezo.mgframework.features.auth.core

/**
 * All flags default to false, so the state starts inactive and not yet checked.
 */
data class SubscriptionState(
    val isSubscriptionActive: Boolean = false,
    val isObservingSubscriptionStatus: Boolean = false,
    val hasCheckSubscriptionStatus: Boolean = false,
) {
    companion object
}
