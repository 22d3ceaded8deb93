/*
 * Every input the auth reducer handles: UI events, values from the login and token subscriptions,
 * and results that its own effects send back.
 */
package com.galtezo.mgframework.features.auth.core

import com.galtezo.mgframework.features.auth.core.analytics.AuthEvents

sealed interface AuthAction {
    /**
     * The Start and Stop actions only flip the state flags that decide whether the matching
     * subscription is listed.
     */
    object StartObservingIsUserLoggedIn : AuthAction
    object StopObservingIsUserLoggedIn : AuthAction
    object StartObservingAuthToken : AuthAction
    object StopObservingAuthToken : AuthAction

    /**
     * The signed-in user is a registered account.
     */
    data class LoggedIn(val userId: String, val email: String) : AuthAction

    /**
     * The signed-in user is anonymous.
     */
    object LoggedInAnonymously : AuthAction

    /**
     * No user is signed in at all.
     */
    object LoggedOut : AuthAction

    data class AuthTokenChanged(val token: String?) : AuthAction

    object LogOut : AuthAction

    data class EmailChanged(val email: String) : AuthAction

    data class SendEmailLink(val from: AuthEvents.Trigger) : AuthAction

    /**
     * Sent back by the email-send effect, and by the UI to reset Error to NotSent.
     */
    data class EmailSentStatusChanged(val status: EmailSentStatus) : AuthAction

    data class ReceivedEmailLink(val link: String) : AuthAction
}
