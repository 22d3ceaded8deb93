package com.galtezo.mgframework.meta.remote

import android.os.Looper
import app.galtezo.backend.StandInBackend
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
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The app's HTTP client, token managers and subscription check against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class BackendClientTest {
    private lateinit var backend: StandInBackend
    private val tokenManager = GaltezoBackendAuthTokenManager(FirebaseAuthTokenManager())
    private val client by lazy { ServerBuilder.getClient(tokenManager, "en") }

    private object NoAnalytics : AnalyticsTracker {
        override fun trackEvent(event: Event) = Unit
        override fun trackProperty(property: UserProperty) = Unit
    }

    @Before
    fun setUp() {
        backend = StandInBackend.start()
        FirebaseAuth.getInstance().signInAnonymously()
    }

    @After
    fun tearDown() {
        client.close()
        backend.stop()
    }

    /** Firebase's token callbacks arrive on the main looper, which this thread keeps running. */
    private fun <T> await(block: suspend () -> T): T {
        val result = CoroutineScope(Dispatchers.IO).async { block() }
        val deadline = System.currentTimeMillis() + 20_000
        while (!result.isCompleted && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return runBlocking { result.await() }
    }

    private fun awaitUntil(condition: () -> Boolean) = await {
        while (!condition()) kotlinx.coroutines.delay(5)
    }

    @Test
    fun anExpiredTokenIsRefreshedOnceAndTheRequestRetried() {
        val trackActiveUser = TrackActiveUserUseCase("https://api.vendor.example", "axie", client)

        assertTrue(await { trackActiveUser() }.isSuccess)
        assertEquals(1, backend.tokenExchanges)

        backend.expireTokens()
        assertTrue(await { trackActiveUser() }.isSuccess)
        assertEquals(2, backend.tokenExchanges)
        assertEquals(tokenManager.currentToken.value?.startsWith("galtezo-2-"), true)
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
        awaitUntil { store.currentState.hasCheckSubscriptionStatus }
        assertFalse(store.currentState.isSubscriptionActive)

        backend.setPaid(FirebaseAuth.getInstance().currentUser!!.uid)
        store.send(SubscriptionAction.CheckSubscriptionStatus)
        awaitUntil { store.currentState.isSubscriptionActive }
        assertTrue(store.currentState.isSubscriptionActive)
    }
}
