/*
 * Builds the production AuthEnvironment on Firebase Auth. Each suspending field awaits a Firebase
 * Task, so a failed Task throws out of the call. signInWithLink is the exception: it catches the
 * failure and returns Fail, and it reads isNewUser from the result's additional user info, which
 * counts as false when missing. authTokenChanges adapts the token manager's currentToken stream
 * into an Effect, and loginStateChanges turns Firebase's listener callbacks into an observable.
 */
package com.galtezo.mgframework.features.auth.android.platform

import android.app.Application
import com.badoo.reaktive.coroutinesinterop.asObservable
import com.badoo.reaktive.disposable.Disposable
import com.badoo.reaktive.observable.observable
import com.badoo.reaktive.scheduler.ioScheduler
import com.badoo.reaktive.scheduler.mainScheduler
import com.galtezo.mgframework.architecture.Effect
import com.galtezo.mgframework.architecture.eraseToEffect
import com.galtezo.mgframework.features.auth.core.AuthEnvironment
import com.galtezo.mgframework.features.auth.core.LoginState
import com.galtezo.mgframework.meta.analytics.core.AnalyticsTracker
import com.galtezo.mgframework.meta.notifications.android.SyncFCMToken
import com.galtezo.mgframework.meta.remote.FullAuthTokenManager
import com.google.firebase.auth.ActionCodeSettings
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import io.ktor.client.HttpClient
import io.ktor.client.features.auth.Auth
import io.ktor.client.features.auth.providers.BearerAuthProvider
import io.ktor.client.features.feature
import kotlinx.coroutines.tasks.await

/**
 * Sign-in on Firebase Auth. Sign-in links lead to marketingEmailUrl and open the app packageName.
 * Clearing the auth token drops the backend token in authTokenManager and the one httpClient
 * holds, so the next request fetches one for the current user.
 */
@Suppress("LongParameterList", "UNUSED_PARAMETER")
fun AuthEnvironment.Companion.production(
    app: Application,
    tracker: AnalyticsTracker,
    httpClient: HttpClient,
    firebaseAuth: FirebaseAuth,
    marketingEmailUrl: String,
    packageName: String,
    syncFCMToken: SyncFCMToken,
    authTokenManager: FullAuthTokenManager,
): AuthEnvironment = AuthEnvironment(
    ioScheduler = ioScheduler,
    mainScheduler = mainScheduler,
    analyticsTracker = tracker,
    loginAnonymously = { firebaseAuth.signInAnonymously().await() },
    loginStateChanges = firebaseAuth.loginStateChanges(),
    authTokenChanges = authTokenManager.currentToken.asObservable().eraseToEffect(),
    logOut = { firebaseAuth.signOut() },
    sendSignInLink = { email ->
        val settings = ActionCodeSettings.newBuilder()
            .setUrl(marketingEmailUrl)
            .setHandleCodeInApp(true)
            .setAndroidPackageName(packageName, true, null)
            .build()
        firebaseAuth.sendSignInLinkToEmail(email, settings).await()
    },
    clearAuthToken = {
        authTokenManager.clearToken()
        httpClient.feature(Auth)?.providers?.filterIsInstance<BearerAuthProvider>()?.forEach { it.clearToken() }
    },
    isSignInLink = firebaseAuth::isSignInWithEmailLink,
    signInWithLink = { email, link ->
        runCatching { firebaseAuth.signInWithEmailLink(email, link).await() }.fold(
            onSuccess = { AuthEnvironment.SignInWithLinkResult.Success(it.additionalUserInfo?.isNewUser == true) },
            onFailure = { AuthEnvironment.SignInWithLinkResult.Fail },
        )
    },
    syncPushNotificationToken = { syncFCMToken.fetchAndSyncToken() },
)

/**
 * The signed-in user now and after every change: null without a user, NotLoggedIn for an
 * anonymous one.
 */
private fun FirebaseAuth.loginStateChanges(): Effect<LoginState?> =
    observable<LoginState?> { emitter ->
        val listener = FirebaseAuth.AuthStateListener { auth -> emitter.onNext(auth.currentUser?.toLoginState()) }
        // Firebase invokes a newly added listener once with the current user, then again on each
        // sign-in or sign-out, so every subscriber gets a first value at once. Each subscriber
        // registers its own listener.
        addAuthStateListener(listener)
        // Disposing the subscription removes this listener; without it the listener would stay
        // registered on FirebaseAuth and keep pushing into a disposed emitter.
        emitter.setDisposable(Disposable { removeAuthStateListener(listener) })
    }.eraseToEffect()

/**
 * A registered user becomes LoggedIn with uid as keyId. An account with no email gets an empty
 * string rather than null, because LoginState.LoggedIn takes a non-null String.
 */
private fun FirebaseUser.toLoginState(): LoginState =
    if (isAnonymous) LoginState.NotLoggedIn else LoginState.LoggedIn(keyId = uid, email = email.orEmpty())
