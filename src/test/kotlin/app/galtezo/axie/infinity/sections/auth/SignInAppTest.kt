package app.galtezo.axie.infinity.sections.auth

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.platform.app.InstrumentationRegistry
import app.galtezo.axie.infinity.awaitLooping
import app.galtezo.axie.infinity.MainActivity
import app.galtezo.axie.infinity.R
import app.galtezo.axie.infinity.common.playerlist.PlayerListAction
import app.galtezo.axie.infinity.common.playerlist.PlayerListRoute
import app.galtezo.axie.infinity.common.root.ourRedux.AppAction
import app.galtezo.axie.infinity.sections.AndroidAppAction
import app.galtezo.backend.StandInBackend
import com.galtezo.mgframework.features.auth.core.EmailSentStatus
import com.galtezo.mgframework.features.auth.core.LoginState
import com.galtezo.mgframework.features.auth.core.analytics.AuthEvents
import com.galtezo.mgframework.features.auth.resources.MR as AuthMR
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.provider.FirebaseInitProvider
import com.revenuecat.purchases.Purchases
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runners.MethodSorters
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Sign-in as the app offers it on the settings page's sign-in row: the email link asked for in one
 * run of MainActivity opens MainActivity again, which signs the user in, and log out signs them
 * out; Google's account picker signs in with the chosen account.
 */
// Voyager keeps each page's view models in a static store, which outlives a test's app: the email
// test, whose page binds its store, runs first.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class SignInAppTest {
    @get:Rule
    val composeRule = createEmptyComposeRule()

    private lateinit var backend: StandInBackend
    private val context get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        backend = StandInBackend.start()
        // Each test starts signed out (the sign-in stand-in keeps its user for the whole JVM)
        FirebaseAuth.getInstance().signOut()
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "app.galtezo.axie.infinity.firebaseinitprovider")
    }

    @After
    fun tearDown() = backend.stop()

    private fun await(condition: () -> Boolean) = awaitLooping(15_000, condition)

    private fun launch(intent: Intent): Pair<ActivityScenario<MainActivity>, MainActivity> {
        lateinit var main: MainActivity
        val scenario = ActivityScenario.launch<MainActivity>(intent).onActivity { main = it }
        return scenario to main
    }

    /** Settings, as the gear on Home opens it, and its sign-in row. */
    private fun openSignInPage(main: MainActivity) {
        main.store.send(AndroidAppAction.RootAction(AppAction.PlayerList(PlayerListAction.SetNavigation(PlayerListRoute.Tag.Settings))))
        val signIn = context.getString(R.string.Settings_SignIn)
        composeRule.waitUntil(10_000) { composeRule.onAllNodesWithText(signIn).fetchSemanticsNodes().isNotEmpty() }
        composeRule.onNodeWithText(signIn).performClick()
        val google = context.getString(AuthMR.strings.SignIn_Google_Button.resourceId)
        composeRule.waitUntil(10_000) { composeRule.onAllNodesWithText(google).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun theGoogleAccountPickersChoiceSignsIn() {
        val (run, main) = launch(Intent(context, MainActivity::class.java))
        openSignInPage(main)
        composeRule.onNodeWithText(context.getString(AuthMR.strings.SignIn_Google_Button.resourceId)).performClick()

        // The account picker's result names the chosen account
        val picker = shadowOf(main).nextStartedActivityForResult
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, Intent().putExtra("email", "player@gmail.example"))
        await { main.store.currentState.appState.authState.loggedInState is LoginState.LoggedIn }
        assertEquals("player@gmail.example", (main.store.currentState.appState.authState.loggedInState as LoginState.LoggedIn).email)
        run.close()
    }

    /** Asks for the sign-in link on the settings page's sign-in row. */
    private fun sendEmailLink(main: MainActivity, email: String) {
        openSignInPage(main)
        composeRule.onNode(hasSetTextAction()).performTextInput(email)
        composeRule.onNodeWithText(context.getString(AuthMR.strings.SignIn_Email_Button.resourceId)).performClick()
        await { main.store.currentState.appState.authState.emailSentStatus == EmailSentStatus.Sent(AuthEvents.Trigger.Settings) }
    }

    @Test
    fun theEmailLinkOpeningTheAppSignsInAndLogOutInSettingsSignsOut() {
        val email = "player-${System.nanoTime()}@mail.example"
        val (firstRun, first) = launch(Intent(context, MainActivity::class.java))
        sendEmailLink(first, email)
        firstRun.close()

        val (run, main) = launch(Intent(Intent.ACTION_VIEW, Uri.parse(LINK), context, MainActivity::class.java))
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

    @Test
    fun theEmailLinkReachingTheRunningAppSignsIn() {
        val email = "mira@mail.test"
        val (run, main) = launch(Intent(context, MainActivity::class.java))
        sendEmailLink(main, email)

        // MainActivity is singleTask: Android hands the link to the running activity.
        run.onActivity {
            InstrumentationRegistry.getInstrumentation()
                .callActivityOnNewIntent(it, Intent(Intent.ACTION_VIEW, Uri.parse(LINK), context, MainActivity::class.java))
        }
        await { main.store.currentState.appState.authState.loggedInState is LoginState.LoggedIn }
        // Back from the email-sent page to Settings, which shows the account
        run.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        val accountDetails = context.getString(R.string.Settings_AccountSection_AccountDetails)
        composeRule.waitUntil(10_000) { composeRule.onAllNodesWithText(accountDetails).fetchSemanticsNodes().isNotEmpty() }
        composeRule.onNodeWithText(accountDetails).performClick()
        composeRule.waitUntil(10_000) { composeRule.onAllNodesWithText(email).fetchSemanticsNodes().isNotEmpty() }
        run.close()
    }

    private companion object {
        const val LINK = "https://vendor.example/passwordLessSignUp?mode=signIn&oobCode=abc"
    }
}
