package app.galtezo.axie.infinity.modules.ads

import android.content.Context
import android.os.Looper
import app.galtezo.axie.infinity.MainActivity
import app.galtezo.backend.StandInBackend
import com.badoo.reaktive.observable.subscribe
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.provider.FirebaseInitProvider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The app-open ad of a start of MainActivity, with Remote Config asking for it from the third
 * session and the sessions before counted in the app's settings.
 */
@RunWith(RobolectricTestRunner::class)
class OpenAppAdTest {
    private lateinit var backend: StandInBackend
    private val context get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        backend = StandInBackend.start()
        FirebaseRemoteConfig.getInstance().values = mapOf("sessions_until_open_app_add" to 3L)
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "app.galtezo.axie.infinity.firebaseinitprovider")
        FirebaseAuth.getInstance().signInAnonymously()
    }

    @After
    fun tearDown() {
        FirebaseRemoteConfig.getInstance().values = emptyMap()
        backend.stop()
    }

    /** Starts the app after [sessionsBefore] sessions; gives the ads it asked for. */
    private fun start(sessionsBefore: Int): Int {
        // The counter holds the number of the next session.
        context.getSharedPreferences("galtezo-axie", Context.MODE_PRIVATE).edit()
            .putInt("TOTAL_SESSIONS", sessionsBefore + 1).commit()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val deadline = System.currentTimeMillis() + 15_000
        // Tried once the subscription status is known: shown to a non-subscriber, skipped for a subscriber.
        while (!main.store.currentState.openAppAdState.hasTriedAd) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        Thread.sleep(200)
        var asked = 0
        main.openAppAdPublisher.observable.subscribe { asked++ }
        return asked
    }

    @Test
    fun theThirdSessionOfANonSubscriberAsksForTheAd() {
        assertEquals(1, start(sessionsBefore = 2))
    }

    @Test
    fun theSecondSessionDoesNot() {
        assertEquals(0, start(sessionsBefore = 1))
    }

    @Test
    fun aSubscriberIsNotShownTheAd() {
        backend.setPaid(FirebaseAuth.getInstance().currentUser!!.uid)
        assertEquals(0, start(sessionsBefore = 2))
    }
}
