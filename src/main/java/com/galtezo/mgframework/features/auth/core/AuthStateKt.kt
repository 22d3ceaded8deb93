/*
 * Reducer.combine joins an action reducer with a subscription reducer whose keyed streams are
 * rebuilt from state, so the two observation flags decide which of the isUserLoggedIn and
 * authToken streams are listed. Login-state emissions come back as actions on the main scheduler
 * and update loggedInState. SendEmailLink marks the status Sending and mails to state.email on the
 * io scheduler. On the main scheduler, success returns EmailSentStatusChanged(Sent(from)) and any
 * error returns EmailSentStatusChanged(Error). A send started from Settings moves the status from
 * NotSent to Sending to Sent(Settings).
 */
package com.galtezo.mgframework.features.auth.core

import com.badoo.reaktive.observable.observeOn
import com.badoo.reaktive.observable.subscribeOn
import com.galtezo.mgframework.architecture.Effect
import com.galtezo.mgframework.architecture.Reducer
import com.galtezo.mgframework.architecture.eraseToEffect

/**
 * While observed, the signed-in user drives loggedInState: a registered account is LoggedIn, an
 * anonymous one or none is NotLoggedIn, and with no user at all an anonymous sign-in starts. The
 * sign-in calls and their tracking run on the io scheduler and send no action back.
 */
val AuthState.Companion.reducer: Reducer<AuthState, AuthAction, AuthEnvironment>
    get() = Reducer.combine(
        Reducer { state: AuthState, action: AuthAction, env: AuthEnvironment ->
            when (action) {
                // Flag only; the subscription below lists the isUserLoggedIn stream only while
                // this is true.
                AuthAction.StartObservingIsUserLoggedIn ->
                    withNoEffect(state.copy(isObservingIsUserLoggedIn = true))
                AuthAction.StopObservingIsUserLoggedIn ->
                    withNoEffect(state.copy(isObservingIsUserLoggedIn = false))
                AuthAction.StartObservingAuthToken ->
                    withNoEffect(state.copy(isObservingAuthToken = true))
                AuthAction.StopObservingAuthToken ->
                    withNoEffect(state.copy(isObservingAuthToken = false))
                is AuthAction.LoggedIn -> withEffect(
                    state.copy(
                        loggedInState = LoginState.LoggedIn(keyId = action.userId, email = action.email),
                        emailSentStatus = EmailSentStatus.NotSent,
                    ),
                    env.inBackground { onUserRegistered() }
                )
                AuthAction.LoggedInAnonymously -> withEffect(
                    state.copy(loggedInState = LoginState.NotLoggedIn),
                    env.inBackground { onUserNotRegistered() }
                )
                AuthAction.LoggedOut -> withEffect(
                    state.copy(loggedInState = LoginState.NotLoggedIn),
                    env.inBackground { loginAnonymouslyAndTrack() }
                )
                // The token is not kept here; the app's own reducer reacts to it.
                is AuthAction.AuthTokenChanged -> withNoEffect(state)
                // loggedInState drops to NotLoggedIn at once, before the background log-out has
                // finished.
                AuthAction.LogOut -> withEffect(
                    state.copy(loggedInState = LoginState.NotLoggedIn),
                    env.inBackground { logOutAndTrack() }
                )
                is AuthAction.EmailChanged -> withNoEffect(state.copy(email = action.email))
                is AuthAction.SendEmailLink -> withEffect(
                    state.copy(emailSentStatus = EmailSentStatus.Sending),
                    Effect.await { env.sendSignInLink(state.email) }
                        .map<AuthAction> { AuthAction.EmailSentStatusChanged(EmailSentStatus.Sent(action.from)) }
                        .catch { AuthAction.EmailSentStatusChanged(EmailSentStatus.Error) }
                        .subscribeOn(env.ioScheduler)
                        .observeOn(env.mainScheduler)
                        .eraseToEffect()
                )
                is AuthAction.EmailSentStatusChanged -> withNoEffect(state.copy(emailSentStatus = action.status))
                // Links that are not sign-in links are left to the app's deep-link handling.
                is AuthAction.ReceivedEmailLink ->
                    if (env.isSignInLink(action.link)) {
                        // State is returned unchanged. The background work gets the state as of
                        // this action, including the typed email and the current email status, and
                        // sends no action back.
                        withEffect(state, env.inBackground { signInWithLinkAndTrack(state, action) })
                    } else {
                        withNoEffect(state)
                    }
            }
        },
        Reducer.subscription { state, env ->
            listOfNotNull(
                ("isUserLoggedIn" to env.loginStateChanges.map { loginState ->
                    when (loginState) {
                        // No Firebase user at all; the LoggedOut branch above then starts an
                        // anonymous sign-in.
                        null -> AuthAction.LoggedOut
                        // An anonymous user, which the environment reports as NotLoggedIn.
                        LoginState.NotLoggedIn -> AuthAction.LoggedInAnonymously
                        is LoginState.LoggedIn -> AuthAction.LoggedIn(loginState.keyId, loginState.email)
                    }
                }.observeOn(env.mainScheduler)).takeIf { state.isObservingIsUserLoggedIn },
                ("authToken" to env.authTokenChanges.map<AuthAction> { AuthAction.AuthTokenChanged(it) }
                    .observeOn(env.mainScheduler)).takeIf { state.isObservingAuthToken },
            ).toMap()
        }
    )

/**
 * fireAndForget runs work and emits no action; subscribeOn moves the work to the io scheduler, so
 * the Firebase and analytics calls stay off the main thread.
 */
private fun AuthEnvironment.inBackground(work: suspend AuthEnvironment.() -> Unit): Effect<AuthAction> =
    Effect.fireAndForget<AuthAction> { work() }
        .subscribeOn(ioScheduler)
        .eraseToEffect()
