/*
 * Actions for checking subscription status, reporting its change, and starting or stopping
 * observation of it.
 */
package com.galtezo.mgframework.features.auth.core

sealed interface SubscriptionAction {
    object CheckSubscriptionStatus : SubscriptionAction
    data class SubscriptionStatusChanged(val isActive: Boolean) : SubscriptionAction
    object StartObservingSubscriptionStatus : SubscriptionAction
    object StopObservingSubscriptionStatus : SubscriptionAction
}
