/*
 * Runs the app's HTTP client, token managers and subscription check against the backend from
 * StandInBackendTest, reading the backend's counters to see what the client did. One test expires
 * every issued token and expects exactly one refresh and a retried call. Another cancels half of
 * 200 overlapping calls and expects all the others to succeed. The last one flips the user's paid
 * flag on the backend and expects the subscription store to follow it.
 */
package com.galtezo.mgframework.meta.remote

import app.galtezo.axie.infinity.StandInBackendTest
import com.galtezo.mgframework.architecture.Store
import com.galtezo.mgframework.features.auth.core.SubscriptionAction
import com.galtezo.mgframework.features.auth.core.SubscriptionEnvironment
import com.galtezo.mgframework.features.auth.core.SubscriptionState
import com.galtezo.mgframework.features.auth.core.production
import com.galtezo.mgframework.features.auth.core.reducer
import com.galtezo.mgframework.meta.analytics.core.AnalyticsTracker
import com.galtezo.mgframework.meta.analytics.core.Event
import com.galtezo.mgframework.meta.analytics.core.TrackActiveUserUseCase
import com.galtezo.mgframework.meta.analytics.core.UserProperty
import com.galtezo.mgframework.meta.payments.android.RevenueCatSubscriptionsManager
import com.galtezo.mgframework.meta.payments.core.model.GaltezoGameSubscription
import com.galtezo.mgframework.meta.payments.core.model.SubscriptionOffering
import com.google.firebase.auth.FirebaseAuth
import io.ktor.client.request.get
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app's HTTP client, token managers and subscription check against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class BackendClientTest : StandInBackendTest() {
    /**
     * A tracker that ignores every event and property, for the subscription environment.
     */
    private object NoAnalytics : AnalyticsTracker {
        override fun trackEvent(event: Event) = Unit
        override fun trackProperty(property: UserProperty) = Unit
    }

    @Test
    fun anExpiredTokenIsRefreshedOnceAndTheRequestRetried() {
        // Built on the test's client, so its calls go through the client's token handling.
        val trackActiveUser = TrackActiveUserUseCase("https://api.vendor.example", "axie", client)

        assertTrue(await { trackActiveUser() }.isSuccess)
        // The first call causes the first token exchange.
        assertEquals(1, backend.tokenExchanges)

        // The backend forgets all issued tokens, so the next call with the old token gets 401.
        backend.expireTokens()
        assertTrue(await { trackActiveUser() }.isSuccess)
        // Exactly one more exchange takes place, not one per retry.
        assertEquals(2, backend.tokenExchanges)
        // The backend names its tokens "galtezo-<exchange count>-…", so this prefix shows that the
        // second token is the one in use.
        assertEquals(tokenManager.currentToken.value?.startsWith("galtezo-2-"), true)
    }

    @Test
    fun callsCancelledMidWayLeaveTheOverlappingCallsOfTheClientWhole() {
        // A first call runs on its own, so a token is in place before the overlapping calls start.
        await { client.get<String>("$GAME_API/v1/cards") }
        val kept = await {
            coroutineScope {
                val calls = List(200) { async { runCatching { client.get<String>("$GAME_API/v1/cards") } } }
                // Odd indices are cancelled after 0 to 6 ms, from i % 7, so the cancellations land
                // at staggered times.
                calls.forEachIndexed { i, call -> if (i % 2 == 1) launch { delay(i % 7L); call.cancel() } }
                // Only the even calls are awaited; the cancelled ones are never read.
                calls.filterIndexed { i, _ -> i % 2 == 0 }.map { it.await() }
            }
        }
        // getOrThrow rethrows the first failure among the kept calls, which fails the test.
        kept.forEach { it.getOrThrow() }
    }

    @Test
    fun paidStatusDecidesIsSubscriptionActive() {
        val manager = RevenueCatSubscriptionsManager(client, "offering") { SubscriptionOffering(it.identifier, it.identifier, null, "", "") }
        val store = Store(
            SubscriptionState(),
            SubscriptionState.reducer,
            SubscriptionEnvironment.production(GaltezoGameSubscription.Axie, NoAnalytics, manager),
        )

        store.send(SubscriptionAction.CheckSubscriptionStatus)
        // hasCheckSubscriptionStatus shows that the first check has come back.
        awaitUntil { store.currentState.hasCheckSubscriptionStatus }
        assertFalse(store.currentState.isSubscriptionActive)

        // Marks the current Firebase user as paid on the backend, so the second check must read
        // active.
        backend.setPaid(FirebaseAuth.getInstance().currentUser!!.uid)
        store.send(SubscriptionAction.CheckSubscriptionStatus)
        awaitUntil { store.currentState.isSubscriptionActive }
        assertTrue(store.currentState.isSubscriptionActive)
    }
}
