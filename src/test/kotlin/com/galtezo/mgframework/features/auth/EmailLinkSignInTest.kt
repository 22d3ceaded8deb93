/*
 * Drives the auth store, built with its production environment on the FirebaseAuth instance,
 * through email-link sign-in and log-out, a link that is not a sign-in link, and a failed send. In
 * setUp, the main and io schedulers are swapped for the trampoline scheduler, so each send runs
 * its effects on the test thread and the assertions right after it see the finished state. A
 * tracker that keeps every event lets the tests check what analytics received. Before each test,
 * setUp signs out and restarts login observation; the schedulers are restored after each test.
 */
package com.galtezo.mgframework.features.auth

import com.badoo.reaktive.scheduler.overrideSchedulers
import com.badoo.reaktive.scheduler.trampolineScheduler
import com.galtezo.mgframework.architecture.Store
import com.galtezo.mgframework.features.auth.android.platform.production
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
import com.galtezo.mgframework.meta.notifications.android.SyncFCMToken
import com.galtezo.mgframework.meta.remote.FirebaseAuthTokenManager
import com.galtezo.mgframework.meta.remote.GaltezoBackendAuthTokenManager
import com.galtezo.mgframework.meta.remote.ServerBuilder
import com.google.firebase.auth.FirebaseAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class EmailLinkSignInTest {
    /**
     * Filled by the tracker below in the order events are tracked; user properties are dropped.
     */
    private val events = mutableListOf<Event>()
    private val tracker = object : AnalyticsTracker {
        override fun trackEvent(event: Event) { events += event }
        override fun trackProperty(property: UserProperty) {}
    }
    /**
     * One instance serves the whole class; the signOut in setUp keeps a user from one test out of
     * the next.
     */
    private val firebaseAuth = FirebaseAuth.getInstance()
    private lateinit var store: Store<AuthState, AuthAction>

    @Before
    fun setUp() {
        // trampolineScheduler runs each task on the calling thread, so no test needs to wait for
        // an effect.
        overrideSchedulers(main = { trampolineScheduler }, io = { trampolineScheduler })
        firebaseAuth.signOut()
        // The same token manager serves both the HTTP client and the auth environment.
        val tokenManager = GaltezoBackendAuthTokenManager(FirebaseAuthTokenManager())
        store = Store(
            AuthState(),
            AuthState.reducer,
            AuthEnvironment.production(
                app = RuntimeEnvironment.getApplication(),
                tracker = tracker,
                httpClient = ServerBuilder.getClient(tokenManager, "en"),
                firebaseAuth = firebaseAuth,
                marketingEmailUrl = "https://vendor.example/passwordLessSignUp",
                packageName = "app.galtezo.axie.infinity",
                // The device's push token, which this host cannot fetch.
                syncFCMToken = object : SyncFCMToken {
                    override suspend fun fetchToken() = Result.success("fcm-token")
                    override suspend fun syncToken(token: String) = Result.success(Unit)
                },
                authTokenManager = tokenManager,
            )
        )
        // Sent last, once the store exists; the first test relies on it having left an anonymous
        // user.
        store.send(AuthAction.StartObservingIsUserLoggedIn)
    }

    @After
    fun resetSchedulers() = overrideSchedulers()

    @Test
    fun emailLinkSignInEndsLoggedInAndLogOutReturnsToNotLoggedIn() {
        // An address no other test signs in with, so its account is new.
        val email = "player-${System.nanoTime()}@mail.example"
        // Without a user the app signs in anonymously, which is not logged in.
        assertTrue(firebaseAuth.currentUser!!.isAnonymous)
        // Holds because an anonymous user is not treated as logged in.
        assertEquals(LoginState.NotLoggedIn, store.currentState.loggedInState)

        store.send(AuthAction.EmailChanged(email))
        store.send(AuthAction.SendEmailLink(AuthEvents.Trigger.Settings))
        // The status keeps the trigger that the send came from.
        assertEquals(EmailSentStatus.Sent(AuthEvents.Trigger.Settings), store.currentState.emailSentStatus)

        // A link with mode=signIn and an oobCode is taken as the sign-in link for the email set
        // above.
        store.send(AuthAction.ReceivedEmailLink("https://vendor.example/passwordLessSignUp?mode=signIn&oobCode=abc"))
        val loggedIn = store.currentState.loggedInState as LoginState.LoggedIn
        assertEquals(email, loggedIn.email)
        // keyId is the current Firebase user's uid.
        assertEquals(firebaseAuth.currentUser!!.uid, loggedIn.keyId)
        // single() also proves that no other event was tracked since setUp.
        assertEquals(AuthEvents.DidSignIn(AuthEvents.Method.Email, true, AuthEvents.Trigger.Settings), events.single())

        store.send(AuthAction.LogOut)
        assertEquals(LoginState.NotLoggedIn, store.currentState.loggedInState)
        assertEquals(AuthEvents.DidLogOut, events.last())
        // Log-out leaves an anonymous user again, as at the start.
        assertTrue(firebaseAuth.currentUser!!.isAnonymous)
    }

    @Test
    fun aLinkThatIsNotASignInLinkSignsNobodyIn() {
        store.send(AuthAction.EmailChanged("player@mail.example"))
        // This link has no sign-in query, so no sign-in takes place.
        store.send(AuthAction.ReceivedEmailLink("https://share.example/profile/0xabc/performance_report"))
        assertEquals(LoginState.NotLoggedIn, store.currentState.loggedInState)
        assertTrue(firebaseAuth.currentUser!!.isAnonymous)
    }

    @Test
    fun aFailedSendReportsTheError() {
        // A value with no domain makes the send end in EmailSentStatus.Error.
        store.send(AuthAction.EmailChanged("not-an-address"))
        store.send(AuthAction.SendEmailLink(AuthEvents.Trigger.Paywall))
        assertEquals(EmailSentStatus.Error, store.currentState.emailSentStatus)
    }
}
