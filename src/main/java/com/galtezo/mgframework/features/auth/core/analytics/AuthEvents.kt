/*
 * Auth analytics: the sign-in and log-out events and the registered user property, each with the
 * name and parameter values that are sent.
 */
package com.galtezo.mgframework.features.auth.core.analytics

import com.galtezo.mgframework.meta.analytics.core.AmplitudeAndFirebaseEvent
import com.galtezo.mgframework.meta.analytics.core.UserProperty

sealed class AuthEvents : AmplitudeAndFirebaseEvent {

    /**
     * A new user signing in with Google from Settings gives the params method google, is_new_user
     * true and trigger settings.
     */
    data class DidSignIn(
        val method: Method,
        val isNewUser: Boolean,
        val trigger: Trigger,
    ) : AuthEvents() {
        override val name: String = "didSignIn"
        override val params: Map<String, Any> = mapOf(
            "method" to method.value,
            "is_new_user" to isNewUser,
            "trigger" to trigger.value,
        )
    }

    object DidLogOut : AuthEvents() {
        override val name: String = "didLogOut"
        override val params: Map<String, Any> = emptyMap()
    }

    /**
     * Whether the user has an account rather than an anonymous sign-in.
     */
    class IsRegistered(isRegistered: Boolean) : UserProperty() {
        override val name: String = "isRegistered"
        override val value: Any = isRegistered
    }

    /**
     * value is the string sent as the method parameter, just as Trigger.value is sent as the
     * trigger parameter.
     */
    enum class Method(val value: String) {
        Email("email"),
        Google("google"),
    }

    /**
     * The screen a sign-in was started from.
     */
    sealed class Trigger(val value: String) {
        object Paywall : Trigger("paywall")
        object Settings : Trigger("settings")
    }
}
