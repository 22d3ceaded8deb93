/*
 * Declares how the subscription layer is bound to and unbound from a user.
 */
package com.galtezo.mgframework.meta.payments.core

interface SubscriptionsIdentifier {
    fun identifyUser(userId: String)
    fun logOut()
}
