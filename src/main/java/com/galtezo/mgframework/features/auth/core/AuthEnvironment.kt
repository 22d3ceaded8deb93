/*
 * Dependencies of the auth reducer: the schedulers, the analytics tracker, and each Firebase or
 * backend operation as a plain function or Effect. The reducer itself reaches these operations
 * only through this class.
 */
package com.galtezo.mgframework.features.auth.core

import com.badoo.reaktive.scheduler.Scheduler
import com.galtezo.mgframework.architecture.Effect
import com.galtezo.mgframework.features.auth.core.analytics.AuthEvents
import com.galtezo.mgframework.meta.analytics.core.AnalyticsTracker

/**
 * loginStateChanges gives the current user's state on subscription and after each change, null
 * when no user is signed in. authTokenChanges gives the backend token likewise.
 */
data class AuthEnvironment(
    val ioScheduler: Scheduler,
    val mainScheduler: Scheduler,
    val analyticsTracker: AnalyticsTracker,
    val loginAnonymously: suspend () -> Unit,
    val loginStateChanges: Effect<LoginState?>,
    val authTokenChanges: Effect<String?>,
    val logOut: suspend () -> Unit,
    val sendSignInLink: suspend (email: String) -> Unit,
    val clearAuthToken: suspend () -> Unit,
    val isSignInLink: (link: String) -> Boolean,
    val signInWithLink: suspend (email: String, link: String) -> SignInWithLinkResult,
    val syncPushNotificationToken: suspend () -> Unit,
) {
    /**
     * Outcome of signing in with a mailed link; Fail carries no cause.
     */
    sealed interface SignInWithLinkResult {
        data class Success(val isNewUser: Boolean) : SignInWithLinkResult
        object Fail : SignInWithLinkResult
    }

    /**
     * Sets a user property rather than logging an event.
     */
    internal fun trackUserIsRegistered(isRegistered: Boolean) {
        analyticsTracker.trackProperty(AuthEvents.IsRegistered(isRegistered))
    }

    /**
     * The method is fixed to Email; Google sign-ins are tracked by the activity.
     */
    internal fun trackEmailSignIn(isNewUser: Boolean, from: AuthEvents.Trigger) {
        analyticsTracker.trackEvent(AuthEvents.DidSignIn(AuthEvents.Method.Email, isNewUser, from))
    }

    internal fun trackLogOut() {
        analyticsTracker.trackEvent(AuthEvents.DidLogOut)
    }

    /**
     * Empty companion so platform builders such as production can hang off it as extensions.
     */
    companion object
}
