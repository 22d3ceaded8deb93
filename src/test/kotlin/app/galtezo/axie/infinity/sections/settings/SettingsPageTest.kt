package app.galtezo.axie.infinity.sections.settings

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performSemanticsAction
import app.galtezo.axie.infinity.awaitLooping
import app.galtezo.axie.infinity.registeringActivity
import app.galtezo.axie.infinity.waitUntilLooping
import android.os.Looper
import java.time.Duration
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.galtezo.axie.infinity.R
import app.galtezo.axie.infinity.ViewStoreHostActivity
import app.galtezo.axie.infinity.MainActivity
import app.galtezo.axie.infinity.common.cardlist.mvi.CardListAction
import app.galtezo.axie.infinity.common.cardlist.mvi.CardListResource
import app.galtezo.axie.infinity.common.root.ourRedux.AppAction
import app.galtezo.axie.infinity.sections.AndroidAppAction
import app.galtezo.backend.StandInBackend
import com.google.firebase.provider.FirebaseInitProvider
import app.galtezo.axie.infinity.common.settings.SettingsAction
import app.galtezo.axie.infinity.common.settings.SettingsRoute
import app.galtezo.axie.infinity.common.settings.SettingsState
import app.galtezo.axie.infinity.common.settings.ToggleAutoLockPreventionPublisher
import app.galtezo.axie.infinity.common.settings.reducer
import app.galtezo.axie.infinity.modules.di.MainModule
import app.galtezo.axie.infinity.sections.auth.AuthViewStore
import cafe.adriel.voyager.navigator.Navigator
import com.badoo.reaktive.observable.subscribe
import com.galtezo.mgframework.architecture.Reducer
import com.galtezo.mgframework.architecture.Store
import com.galtezo.mgframework.compose.architecture.Binding
import com.galtezo.mgframework.compose.navigation.BottomSheetNavigator
import com.galtezo.mgframework.features.auth.core.AuthAction
import com.galtezo.mgframework.features.auth.core.AuthState
import com.galtezo.mgframework.features.auth.core.LoginState
import com.galtezo.mgframework.features.auth.resources.MR as AuthMR
import com.galtezo.mgframework.meta.payments.core.FakeSubscriptionsManager
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The settings page on a settings store built as MainModule builds its environment, in a host that
 * applies the keep-screen-on commands as MainActivity does.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalComposeUiApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class SettingsPageTest {
    private val composeRule = createAndroidComposeRule<ViewStoreHostActivity>()

    @get:Rule
    val rules: RuleChain = registeringActivity(ViewStoreHostActivity::class.java, composeRule)

    private val context get() = RuntimeEnvironment.getApplication()
    /**
     * JUnit creates a new instance for each test, so every test gets its own module and fresh
     * providers.
     */
    private val module = MainModule()

    /** A run of the app: its settings store, whose keep-screen-on commands go to activity. */
    private fun appRun(
        activity: Activity,
        state: SettingsState = SettingsState(loggedInState = LoginState.NotLoggedIn, isSubscriptionActive = false),
    ): Store<SettingsState, SettingsAction> {
        // The subscription is made before the store exists, so the command caused by the check
        // below already has a receiver.
        val publisher = ToggleAutoLockPreventionPublisher()
        // Each command is a function of the activity, and runOnUiThread applies the window change
        // on the activity's UI thread whichever thread emits it.
        publisher.observable.subscribe { command -> activity.runOnUiThread { command.invoke(activity) } }
        // The fake subscriptions manager is seeded from state.isSubscriptionActive, so the state
        // and the subscription environment agree from the start.
        val store = Store(
            state,
            SettingsState.reducer,
            module.provideSettingsEnvironment(
                context,
                module.provideMiscSettingsManager(module.provideFlowSettings(context)),
                publisher,
                module.providesSubscriptionStatusEnvironment(FakeSubscriptionsManager(state.isSubscriptionActive)),
            ),
        )
        // This is sent at once so the stored keep-screen-on setting is read and applied before a
        // test looks at the page.
        store.send(SettingsAction.CheckAutoLockUserConfiguration)
        return store
    }

    private fun awaitUntil(condition: () -> Boolean) = awaitLooping(10_000, condition)

    private fun showSettings(store: Store<SettingsState, SettingsAction>) {
        // Pages reached from settings look up an AuthViewStore; with an empty reducer and Unit
        // environment, its actions change nothing.
        val authStore = Store(AuthState(), Reducer.empty<AuthState, AuthAction, Unit>(), Unit)
        // The factories must be in place before setContent, because the page asks the host for its
        // view stores when it is composed.
        composeRule.activity.viewStores = mapOf(
            SettingsViewStore::class.java to { SettingsViewStore(store) },
            AuthViewStore::class.java to { AuthViewStore(authStore) },
        )
        // SettingsPage is the root screen of a Navigator inside BottomSheetNavigator, so the pages
        // and sheets it opens have hosts.
        composeRule.setContent { BottomSheetNavigator { Navigator(SettingsPage(Binding({ true }, {}))) } }
    }

    @Test
    fun theSignInRowOpensTheSignInPage() {
        val store = appRun(composeRule.activity)
        showSettings(store)
        composeRule.onNodeWithText(context.getString(R.string.Settings_SignIn)).performClick()
        val google = context.getString(AuthMR.strings.SignIn_Google_Button.resourceId)
        composeRule.waitUntil(10_000) { composeRule.onAllNodesWithText(google).fetchSemanticsNodes().isNotEmpty() }
        // The route is checked only after the sign-in button shows, so the store has handled the
        // click by then.
        assertEquals(SettingsRoute.SignIn, store.currentState.route)
    }

    @Test
    fun choosingSpanishMakesTheNextStartSpanishInTextAndCards() {
        val store = appRun(composeRule.activity)
        showSettings(store)
        composeRule.onNodeWithText(context.getString(R.string.Settings_GeneralSection_Language)).performClick()
        composeRule.onNodeWithText(context.getString(R.string.Language_Spanish)).performClick()
        // The confirmation only shows that the choice was handled, so the next wait covers the
        // preference, which may be written later.
        composeRule.waitUntil(10_000) {
            composeRule.onAllNodesWithText(context.getString(R.string.Settings_AppLangChanged)).fetchSemanticsNodes().isNotEmpty()
        }
        val prefs = context.getSharedPreferences("galtezo-axie", Context.MODE_PRIVATE)
        composeRule.waitUntil(10_000) { prefs.getString("CONFIGURED_LANG", null) == "Spanish" }

        // The next start of MainActivity, whose app graph has not been built yet.
        val backend = StandInBackend.start()
        // With try and finally, the backend is stopped even when an assertion in between fails.
        try {
            Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "app.galtezo.axie.infinity.firebaseinitprovider")
            // setup() takes the new activity through create, start and resume, so its app graph is
            // built here with the stored language.
            val run = Robolectric.buildActivity(MainActivity::class.java).setup()
            val main = run.get()
            // The Spanish label for the cards tab shows that the stored language reached this
            // start's resources.
            assertEquals("Cartas", main.getString(R.string.NavBar_Cards))
            val shownCards = mutableListOf<String>()
            // Skill names are collected from every Loaded state; the list is guarded because
            // states may arrive off the test thread.
            main.store.state.subscribe { state ->
                (state.appState.cardList.cardList as? CardListResource.Loaded)?.let { loaded ->
                    synchronized(shownCards) { shownCards += loaded.allCards.map { it.skillName } }
                }
            }
            main.store.send(AndroidAppAction.RootAction(AppAction.CardList(CardListAction.LoadCardList)))
            // The cards of the app's own file come first, in Spanish.
            awaitUntil { synchronized(shownCards) { "Huida Veloz" in shownCards } }
            // The activity is taken down through pause, stop and destroy in order.
            run.pause().stop().destroy()
            // Frames still due run now, so no Compose work is left queued for the next test.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        } finally {
            backend.stop()
        }
    }

    /**
     * Matches any node that exposes SetProgress, which on the overlay pages is the opacity slider.
     */
    private val slider = SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress)

    /** Clicks the clickable node with text, scrolling the settings list to it first if it shows. */
    private fun click(text: String, node: SemanticsMatcher = hasText(text) and hasClickAction()) {
        // Scrolling is tried only when a scrollable container exists, because onNode needs exactly
        // one such node and fails on pages without a list.
        composeRule.onAllNodes(hasScrollToNodeAction()).fetchSemanticsNodes().firstOrNull()?.let {
            composeRule.onNode(hasScrollToNodeAction()).performScrollToNode(node)
        }
        // By default the node needs both the text and a click action, which picks the clickable
        // row over a plain label with the same text.
        composeRule.onNode(node).performClick()
    }

    /**
     * clickRow matches the text node alone; performClick injects a touch at that node's center,
     * which lands on the enclosing clickable row.
     */
    private fun clickRow(text: String) = click(text, hasText(text))

    private fun awaitShown(text: String) = composeRule.waitUntilLooping(10_000) {
        composeRule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun eachOutwardRowStartsItsIntent() {
        showSettings(appRun(composeRule.activity))
        val activity = shadowOf(composeRule.activity)
        // nextStartedActivity removes the intent it returns, so each call consumes one started
        // intent and fails with a message when none is left.
        fun started(): Intent = checkNotNull(activity.nextStartedActivity) { "no activity started" }
        // Contact and share go through a chooser; the intent actually offered is read from its
        // EXTRA_INTENT.
        fun chosen(): Intent = started().also { assertEquals(Intent.ACTION_CHOOSER, it.action) }
            .getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!

        clickRow(context.getString(R.string.Settings_HelpSection_Report))
        assertEquals("https://forms.example/report", started().dataString)
        clickRow(context.getString(R.string.Settings_HelpSection_Contact))
        chosen().let { email ->
            assertEquals(Intent.ACTION_SEND, email.action)
            // The mailto: selector on a send intent limits the apps offered to those that handle
            // that scheme.
            assertEquals("mailto:", email.selector?.dataString)
            assertEquals(listOf("feedback+axie+android-3.8.0@mail.example"), email.getStringArrayExtra(Intent.EXTRA_EMAIL)?.toList())
        }
        clickRow(context.getString(R.string.Settings_HelpSection_Share))
        chosen().let { share ->
            assertEquals(Intent.ACTION_SEND, share.action)
            assertEquals("https://play.google.com/store/apps/details?id=app.galtezo.axie.infinity", share.getStringExtra(Intent.EXTRA_TEXT))
        }
        clickRow(context.getString(R.string.Settings_HelpSection_Rate))
        // No Play Store here: the review request fails and the store listing opens instead.
        composeRule.waitUntilLooping(10_000) { activity.peekNextStartedActivity() != null }
        assertEquals("https://play.google.com/store/apps/details?id=app.galtezo.axie.infinity", started().dataString)
        click("Join Axie Infinity Discord")
        assertEquals("https://chat.example/invite", started().dataString)
        click(context.getString(R.string.Settings_Terms))
        assertEquals("https://galtezo.example/terms", started().dataString)
        click(context.getString(R.string.Settings_Privacy))
        assertEquals("https://galtezo.example/privacy", started().dataString)
        // Nothing is left after the listed rows, so each click started exactly one activity.
        assertEquals(null, activity.nextStartedActivity)
    }

    @Test
    fun theOverlayPagesStoreTheChosenLayoutSizeAndOpacity() {
        val store = appRun(composeRule.activity)
        showSettings(store)
        val prefs = context.getSharedPreferences("galtezo-axie", Context.MODE_PRIVATE)

        clickRow(context.getString(R.string.Settings_OverlaySection_Energy))
        awaitShown(context.getString(R.string.EnergyCalculator_OverlaySettings_Title))
        composeRule.onNodeWithText(context.getString(R.string.EnergyCalculator_OverlayV3_Type_Horizontal)).performClick()
        composeRule.onNodeWithText(context.getString(R.string.EnergyCalculator_OverlaySettings_Large)).performClick()
        composeRule.onNode(slider).performSemanticsAction(SemanticsActions.SetProgress) { it(0.8f) }
        // Large is stored as a size of 1.25; type and opacity are asserted right after this wait,
        // so they must be written by then.
        composeRule.waitUntilLooping(10_000) { prefs.getFloat("overlaySize", 0f) == 1.25f }
        // Horizontal is stored as type 2.
        assertEquals(2, prefs.getInt("overlayType", 0))
        assertEquals(0.8f, prefs.getFloat("overlayOpacity", 0f), 0.01f)

        // Back to the list, and on to the damage overlay's page.
        composeRule.onNodeWithContentDescription("backIcon").performClick()
        // A null route means the settings list is showing again.
        composeRule.waitUntilLooping(10_000) { store.currentState.route == null }
        clickRow(context.getString(R.string.Settings_OverlaySection_Damage))
        composeRule.waitUntilLooping(10_000) { composeRule.onAllNodes(slider).fetchSemanticsNodes().isNotEmpty() }
        composeRule.onNode(slider).performSemanticsAction(SemanticsActions.SetProgress) { it(0.3f) }
        // The test waits for the key to exist rather than for a value, because a missing key would
        // read as the 0f default.
        composeRule.waitUntilLooping(10_000) { prefs.contains("damageCalculatorOpacity") }
        assertEquals(0.3f, prefs.getFloat("damageCalculatorOpacity", 0f), 0.01f)
        // The damage page writes its own key, so the energy overlay's opacity of 0.8 is unchanged.
        assertEquals(0.8f, prefs.getFloat("overlayOpacity", 0f), 0.01f)
    }

    @Test
    fun aSubscriberSeesTheAccountDetailsAndTheSubscriptionStatusWithItsManageLink() {
        val store = appRun(
            composeRule.activity,
            SettingsState(loggedInState = LoginState.LoggedIn("uid", "player@mail.example"), isSubscriptionActive = true),
        )
        showSettings(store)

        clickRow(context.getString(R.string.Settings_AccountSection_AccountDetails))
        // The address is cut after 15 characters.
        awaitShown("player@mail.exa...")
        composeRule.onNodeWithText(context.getString(R.string.AccountDetails_EmailAddress)).assertExists()
        // A subscriber is offered no upgrade on the account details page.
        assertEquals(0, composeRule.onAllNodesWithText("Upgrade to Premium").fetchSemanticsNodes().size)
        composeRule.onNodeWithContentDescription("backIcon").performClick()
        // The test returns to the list before opening the next row, since clickRow looks for rows
        // of the list.
        composeRule.waitUntilLooping(10_000) { store.currentState.route == null }

        clickRow(context.getString(R.string.Settings_AccountSection_SubscriptionStatus))
        awaitShown(context.getString(R.string.SubscriptionStatus_SubscriptionStatus_Active))
        click(context.getString(R.string.SubscriptionStatus_ManageSubscription))
        // nextStartedActivity consumes the intent started by the manage link and yields its data
        // string.
        assertEquals("https://play.google.com/store/account/subscriptions", shadowOf(composeRule.activity).nextStartedActivity?.dataString)
    }
}
