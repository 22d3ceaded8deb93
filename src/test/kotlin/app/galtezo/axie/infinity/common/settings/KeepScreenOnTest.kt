package app.galtezo.axie.infinity.common.settings

import android.content.Context
import android.os.Looper
import android.view.WindowManager
import androidx.activity.ComponentActivity
import app.galtezo.axie.infinity.common.settings.misc.MiscellaneousSettingsManager
import com.badoo.reaktive.observable.subscribe
import com.badoo.reaktive.scheduler.trampolineScheduler
import com.galtezo.mgframework.architecture.Store
import com.galtezo.mgframework.features.auth.core.LoginState
import com.galtezo.mgframework.meta.payments.core.FakeSubscriptionsManager
import com.russhwolf.settings.AndroidSettings
import com.russhwolf.settings.coroutines.toFlowSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The keep-screen-on setting through the settings store, wired as MainActivity wires it (the
 * activity applies the commands the publisher sends and asks for the stored choice on start);
 * MainActivity itself is not in the build yet.
 */
@RunWith(RobolectricTestRunner::class)
class KeepScreenOnTest {
    private val context get() = RuntimeEnvironment.getApplication()

    private fun await(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** One run of the app: a new activity, publisher and store over the same stored settings. */
    private inner class AppRun {
        val activity: ComponentActivity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        private val publisher = ToggleAutoLockPreventionPublisher()
        val store: Store<SettingsState, SettingsAction> = Store(
            SettingsState(loggedInState = LoginState.NotLoggedIn, isSubscriptionActive = false),
            SettingsState.reducer,
            SettingsEnvironment.production(
                context = context,
                autoLockPreventionPublisher = publisher,
                userMiscSettings = MiscellaneousSettingsManager(
                    AndroidSettings(context.getSharedPreferences("galtezo-axie", Context.MODE_PRIVATE)).toFlowSettings()
                ),
                subscriptionStatusEnvironment = SubscriptionStatusEnvironment.production(
                    subscriptionsManager = FakeSubscriptionsManager(),
                ),
                ioScheduler = trampolineScheduler,
                mainScheduler = trampolineScheduler,
            ),
        )

        init {
            // On the main thread, as the window wants.
            publisher.observable.subscribe { command -> activity.runOnUiThread { command.invoke(activity) } }
            store.send(SettingsAction.CheckAutoLockUserConfiguration)
        }

        val keepsScreenOn get() = activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0
    }

    @Test
    fun keepScreenOnSetsTheWindowFlagAndARestartKeepsIt() {
        val first = AppRun()
        assertFalse(first.store.currentState.autoLockDisabled)
        assertFalse(first.keepsScreenOn)

        first.store.send(SettingsAction.ToggleAutoLockDisabled)
        await { first.keepsScreenOn }
        val prefs = context.getSharedPreferences("galtezo-axie", Context.MODE_PRIVATE)
        await { prefs.getBoolean("IS_AUTO_LOCK_PREVENTED", false) }

        // A restart reads the stored choice and applies it to the new window.
        val second = AppRun()
        await { second.keepsScreenOn }
        assertEquals(true, second.store.currentState.autoLockDisabled)

        // Turning it off clears the flag and the stored choice.
        second.store.send(SettingsAction.ToggleAutoLockDisabled)
        await { !second.keepsScreenOn && !prefs.getBoolean("IS_AUTO_LOCK_PREVENTED", true) }
        assertFalse(second.store.currentState.autoLockDisabled)
    }
}
