/*
 * Lists the games a subscription can cover, each with a string key.
 */
package com.galtezo.mgframework.meta.payments.core.model

sealed class GaltezoGameSubscription(val value: String) {
    object Axie : GaltezoGameSubscription("axie")
}
