package com.galtezo.mgframework.features.auth

import com.badoo.reaktive.scheduler.trampolineScheduler
import com.badoo.reaktive.subject.behavior.BehaviorSubject
import com.galtezo.mgframework.architecture.Effect
import com.galtezo.mgframework.architecture.Store
import com.galtezo.mgframework.architecture.eraseToEffect
import com.galtezo.mgframework.features.auth.core.AuthAction
import com.galtezo.mgframework.features.auth.core.AuthEnvironment
import com.galtezo.mgframework.features.auth.core.AuthState
import com.galtezo.mgframework.features.auth.core.EmailSentStatus
import com.galtezo.mgframework.features.auth.core.LoginState
import com.galtezo.mgframework.features.auth.core.analytics.AuthEvents
import com.galtezo.mgframework.features.auth.core.reducer
import com.galtezo.mgframework.meta.analytics.core.AnalyticsTracker
import com.galtezo.mgframework.meta.analytics.core.Event
import com.galtezo.mgframework.meta.analytics.core.UserProperty
import org.junit.Assert.assertEquals
import org.junit.Test

class AuthStateReducerTest {
    private val events = mutableListOf<Event>()
    private val tracker = object : AnalyticsTracker {
        override fun trackEvent(event: Event) { events += event }
        override fun trackProperty(property: UserProperty) {}
    }

    // The signed-in user as the sign-in service reports it: null for none.
    private val user = BehaviorSubject<LoginState?>(null)
    private var signInLinkCalls = 0

    private val store = Store(
        AuthState(),
        AuthState.reducer,
        AuthEnvironment(
            ioScheduler = trampolineScheduler,
            mainScheduler = trampolineScheduler,
            analyticsTracker = tracker,
            loginAnonymously = { user.onNext(LoginState.NotLoggedIn) },
            loginStateChanges = user.eraseToEffect(),
            authTokenChanges = Effect.none(),
            logOut = { user.onNext(null) },
            sendSignInLink = { email -> require('@' in email) },
            clearAuthToken = {},
            isSignInLink = { it.contains("oobCode=") },
            signInWithLink = { email, _ ->
                signInLinkCalls++
                user.onNext(LoginState.LoggedIn(keyId = "uid-1", email = email))
                AuthEnvironment.SignInWithLinkResult.Success(isNewUser = true)
            },
            syncPushNotificationToken = {},
        )
    )

    @Test
    fun emailLinkSignInEndsLoggedInAndLogOutReturnsToNotLoggedIn() {
        store.send(AuthAction.StartObservingIsUserLoggedIn)
        assertEquals(LoginState.NotLoggedIn, store.currentState.loggedInState)

        store.send(AuthAction.EmailChanged("player@mail.example"))
        store.send(AuthAction.SendEmailLink(AuthEvents.Trigger.Settings))
        assertEquals(EmailSentStatus.Sent(AuthEvents.Trigger.Settings), store.currentState.emailSentStatus)

        store.send(AuthAction.ReceivedEmailLink("https://vendor.example/passwordLessSignUp?mode=signIn&oobCode=abc"))
        assertEquals(LoginState.LoggedIn("uid-1", "player@mail.example"), store.currentState.loggedInState)
        assertEquals(AuthEvents.DidSignIn(AuthEvents.Method.Email, true, AuthEvents.Trigger.Settings), events.single())

        store.send(AuthAction.LogOut)
        assertEquals(LoginState.NotLoggedIn, store.currentState.loggedInState)
        assertEquals(AuthEvents.DidLogOut, events.last())
        // Signed out, the user gets an anonymous account again.
        assertEquals(LoginState.NotLoggedIn, user.value)
    }

    @Test
    fun aLinkThatIsNotASignInLinkSignsNobodyIn() {
        store.send(AuthAction.StartObservingIsUserLoggedIn)
        store.send(AuthAction.ReceivedEmailLink("https://share.example/profile/0xabc/performance_report"))
        assertEquals(0, signInLinkCalls)
        assertEquals(LoginState.NotLoggedIn, store.currentState.loggedInState)
    }

    @Test
    fun aFailedSendReportsTheError() {
        store.send(AuthAction.EmailChanged("not-an-address"))
        store.send(AuthAction.SendEmailLink(AuthEvents.Trigger.Paywall))
        assertEquals(EmailSentStatus.Error, store.currentState.emailSentStatus)
    }
}
