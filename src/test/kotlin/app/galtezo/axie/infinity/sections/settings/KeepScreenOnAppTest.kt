package app.galtezo.axie.infinity.sections.settings

import android.content.Intent
import android.view.WindowManager
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import app.galtezo.axie.infinity.awaitLooping
import app.galtezo.axie.infinity.MainActivity
import app.galtezo.axie.infinity.R
import app.galtezo.axie.infinity.common.playerlist.PlayerListAction
import app.galtezo.axie.infinity.common.playerlist.PlayerListRoute
import app.galtezo.axie.infinity.common.root.ourRedux.AppAction
import app.galtezo.axie.infinity.sections.AndroidAppAction
import app.galtezo.backend.StandInBackend
import com.google.firebase.provider.FirebaseInitProvider
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The keep-screen-on row of Settings as MainActivity applies it, in this run and the next one of
 * the same process (as the language change restarts it).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class KeepScreenOnAppTest {
    /**
     * This rule launches no activity of its own; it finds the Compose content of whichever
     * MainActivity ActivityScenario starts.
     */
    @get:Rule
    val composeRule = createEmptyComposeRule()

    private lateinit var backend: StandInBackend
    private val context get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        backend = StandInBackend.start()
        // Robolectric does not create manifest content providers by itself, so Firebase is set up
        // by hand before any launch.
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "app.galtezo.axie.infinity.firebaseinitprovider")
    }

    @After
    fun tearDown() = backend.stop()

    private fun await(condition: () -> Boolean) = awaitLooping(15_000, condition)

    /**
     * The infix and binds tighter than !=, so this masks the flags first and reports whether the
     * keep-screen-on bit is set.
     */
    private fun MainActivity.keepsScreenOn() = window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0

    private fun launch(): Pair<ActivityScenario<MainActivity>, MainActivity> {
        lateinit var main: MainActivity
        // onActivity runs its block before launch returns, so main is assigned by the time the
        // pair is built.
        val scenario = ActivityScenario.launch<MainActivity>(Intent(context, MainActivity::class.java)).onActivity { main = it }
        return scenario to main
    }

    @Test
    fun keepScreenOnSetsTheWindowFlagAndTheNextStartKeepsIt() {
        val (firstRun, first) = launch()
        first.store.send(AndroidAppAction.RootAction(AppAction.PlayerList(PlayerListAction.SetNavigation(PlayerListRoute.Tag.Settings))))
        val row = context.getString(R.string.Settings_GeneralSection_AutoLock)
        composeRule.waitUntil(10_000) { composeRule.onAllNodesWithText(row).fetchSemanticsNodes().isNotEmpty() }
        // A fresh run starts without the flag, so the later wait proves that the click set it.
        assertFalse(first.keepsScreenOn())

        composeRule.onNodeWithText(row).performClick()
        await { first.keepsScreenOn() }
        // Closing first makes the next launch a new start, which can only get the flag from the
        // stored setting.
        firstRun.close()

        val (run, next) = launch()
        await { next.keepsScreenOn() }
        run.close()
    }
}
