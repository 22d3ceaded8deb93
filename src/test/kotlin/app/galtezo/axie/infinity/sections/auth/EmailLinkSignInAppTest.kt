package app.galtezo.axie.infinity.sections.auth

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ActivityScenario
import app.galtezo.axie.infinity.MainActivity
import app.galtezo.axie.infinity.R
import app.galtezo.axie.infinity.common.playerlist.PlayerListAction
import app.galtezo.axie.infinity.common.playerlist.PlayerListRoute
import app.galtezo.axie.infinity.common.root.ourRedux.AppAction
import app.galtezo.axie.infinity.sections.AndroidAppAction
import app.galtezo.backend.StandInBackend
import com.galtezo.mgframework.features.auth.core.AuthAction
import com.galtezo.mgframework.features.auth.core.EmailSentStatus
import com.galtezo.mgframework.features.auth.core.LoginState
import com.galtezo.mgframework.features.auth.core.analytics.AuthEvents
import com.google.firebase.provider.FirebaseInitProvider
import com.revenuecat.purchases.Purchases
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The email link as the app receives it: the link asked for in one run of MainActivity opens
 * MainActivity again, which signs the user in; log out on the settings page signs them out.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class EmailLinkSignInAppTest {
    @get:Rule
    val composeRule = createEmptyComposeRule()

    private lateinit var backend: StandInBackend
    private val context get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        backend = StandInBackend.start()
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "app.galtezo.axie.infinity.firebaseinitprovider")
    }

    @After
    fun tearDown() = backend.stop()

    private fun await(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun launch(intent: Intent): Pair<ActivityScenario<MainActivity>, MainActivity> {
        lateinit var main: MainActivity
        val scenario = ActivityScenario.launch<MainActivity>(intent).onActivity { main = it }
        return scenario to main
    }

    @Test
    fun theEmailLinkOpeningTheAppSignsInAndLogOutInSettingsSignsOut() {
        val email = "player-${System.nanoTime()}@mail.example"
        val (firstRun, first) = launch(Intent(context, MainActivity::class.java))
        first.store.send(AndroidAppAction.RootAction(AppAction.Auth(AuthAction.EmailChanged(email))))
        first.store.send(AndroidAppAction.RootAction(AppAction.Auth(AuthAction.SendEmailLink(AuthEvents.Trigger.Settings))))
        await { first.store.currentState.appState.authState.emailSentStatus is EmailSentStatus.Sent }
        firstRun.close()

        val link = "https://vendor.example/passwordLessSignUp?mode=signIn&oobCode=abc"
        val (run, main) = launch(Intent(Intent.ACTION_VIEW, Uri.parse(link), context, MainActivity::class.java))
        await { main.store.currentState.appState.authState.loggedInState is LoginState.LoggedIn }
        val loggedIn = main.store.currentState.appState.authState.loggedInState as LoginState.LoggedIn
        assertEquals(email, loggedIn.email)
        // The signed-in user is the subscription user too.
        await { Purchases.sharedInstance.appUserID == loggedIn.keyId }

        // Settings, as the gear on Home opens it, and its log out.
        main.store.send(AndroidAppAction.RootAction(AppAction.PlayerList(PlayerListAction.SetNavigation(PlayerListRoute.Tag.Settings))))
        composeRule.waitUntil(10_000) { composeRule.onAllNodesWithText(context.getString(R.string.Settings_Title)).fetchSemanticsNodes().isNotEmpty() }
        composeRule.onNode(hasScrollAction()).performScrollToNode(hasText(context.getString(R.string.LogOut)))
        composeRule.onNodeWithText(context.getString(R.string.LogOut)).performClick()
        await { main.store.currentState.appState.authState.loggedInState == LoginState.NotLoggedIn }
        run.close()
    }
}
