package app.galtezo.axie.infinity.modules.ads

import android.content.Context
import app.galtezo.axie.infinity.common.settings.misc.MiscellaneousSettingsManager
import app.galtezo.axie.infinity.modules.remoteconfig.FirebaseRemoteConfigDatasource
import com.badoo.reaktive.observable.subscribe
import com.badoo.reaktive.scheduler.trampolineScheduler
import com.galtezo.mgframework.architecture.Reducer
import com.galtezo.mgframework.architecture.Store
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.russhwolf.settings.AndroidSettings
import com.russhwolf.settings.coroutines.toFlowSettings
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The app-open ad through its store, one store a session as the app has one a process, with the
 * session count kept in the app's settings and the threshold from Remote Config. The app's store
 * sends ShowAd once a non-subscriber's status is known; that root reducer is not in the build yet,
 * so the test sends it.
 */
@RunWith(RobolectricTestRunner::class)
class OpenAppAdTest {
    private val settings = MiscellaneousSettingsManager(
        AndroidSettings(
            RuntimeEnvironment.getApplication().getSharedPreferences("galtezo-axie", Context.MODE_PRIVATE)
        ).toFlowSettings()
    )

    @Before
    fun setUp() {
        FirebaseRemoteConfig.getInstance().values = mapOf("sessions_until_open_app_add" to 3L)
    }

    @After
    fun tearDown() {
        FirebaseRemoteConfig.getInstance().values = emptyMap()
    }

    /** One session: whether the check allowed the ad, and how many ads it asked for. */
    private fun session(): Pair<Boolean, Int> {
        val publisher = ShowOpenAppAdPublisher()
        var asked = 0
        publisher.observable.subscribe { asked++ }
        val checks = mutableListOf<Boolean>()
        val store = Store(
            OpenAppAdState(),
            Reducer<OpenAppAdState, OpenAppAdAction, OpenAppAdEnvironment> { state, action, environment ->
                if (action is OpenAppAdAction.CanShowAd) synchronized(checks) { checks += action.value }
                OpenAppAdState.reducer.run(state, action, environment)
            },
            OpenAppAdEnvironment.production(publisher, FirebaseRemoteConfigDatasource(), settings)
                .copy(ioScheduler = trampolineScheduler, mainScheduler = trampolineScheduler),
        )
        store.send(OpenAppAdAction.CheckCanShowAd)
        val deadline = System.currentTimeMillis() + 10_000
        while (synchronized(checks) { checks.isEmpty() }) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            Thread.sleep(10)
        }
        store.send(OpenAppAdAction.ShowAd)
        // Once a process: a second try asks for nothing more.
        store.send(OpenAppAdAction.ShowAd)
        return checks.single() to asked
    }

    @Test
    fun theAdIsAskedForFromTheSessionRemoteConfigNames() {
        assertEquals(false to 0, session())
        assertEquals(false to 0, session())
        assertEquals(true to 1, session())
        assertEquals(true to 1, session())
    }
}
