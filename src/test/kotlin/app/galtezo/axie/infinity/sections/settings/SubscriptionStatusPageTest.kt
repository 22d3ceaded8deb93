package app.galtezo.axie.infinity.sections.settings

import android.content.Context
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.galtezo.axie.infinity.registeringActivity
import app.galtezo.axie.infinity.R
import app.galtezo.axie.infinity.StandInBackendTest
import app.galtezo.axie.infinity.ViewStoreHostActivity
import app.galtezo.axie.infinity.common.settings.SettingsAction
import app.galtezo.axie.infinity.common.settings.SettingsEnvironment
import app.galtezo.axie.infinity.common.settings.SettingsRoute
import app.galtezo.axie.infinity.common.settings.SettingsState
import app.galtezo.axie.infinity.common.settings.SubscriptionStatusEnvironment
import app.galtezo.axie.infinity.common.settings.SubscriptionStatusState
import app.galtezo.axie.infinity.common.settings.ToggleAutoLockPreventionPublisher
import app.galtezo.axie.infinity.common.settings.misc.MiscellaneousSettingsManager
import app.galtezo.axie.infinity.common.settings.production
import app.galtezo.axie.infinity.common.settings.reducer
import app.galtezo.axie.infinity.sections.settings.subscriptionStatus.SubscriptionStatusPage
import app.galtezo.backend.StandInBackend
import cafe.adriel.voyager.navigator.Navigator
import com.galtezo.mgframework.architecture.Store
import com.galtezo.mgframework.compose.architecture.Binding
import com.galtezo.mgframework.features.auth.core.LoginState
import com.galtezo.mgframework.meta.payments.android.RevenueCatSubscriptionsManager
import com.google.firebase.auth.FirebaseAuth
import com.russhwolf.settings.AndroidSettings
import com.russhwolf.settings.coroutines.toFlowSettings
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.net.URI
import java.text.DateFormat
import java.util.GregorianCalendar

/**
 * The subscription status page of the account section, on the settings store with the paid status
 * the backend keeps.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class SubscriptionStatusPageTest : StandInBackendTest() {
    private val composeRule = createAndroidComposeRule<ViewStoreHostActivity>()

    @get:Rule
    val rules: RuleChain = registeringActivity(ViewStoreHostActivity::class.java, composeRule)

    /**
     * True when at least one node with that text is in the tree.
     */
    private fun showing(text: String) = composeRule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun aFailedLoadOffersARetryThatShowsTheRenewalDateAndPrice() {
        val context = RuntimeEnvironment.getApplication()
        // A signed-in user must exist when the test starts; the !! fails the test otherwise.
        val user = FirebaseAuth.getInstance().currentUser!!
        val store = Store(
            SettingsState(loggedInState = LoginState.LoggedIn(user.uid, "player@mail.example"), isSubscriptionActive = true),
            SettingsState.reducer,
            SettingsEnvironment.production(
                context = context,
                autoLockPreventionPublisher = ToggleAutoLockPreventionPublisher(),
                userMiscSettings = MiscellaneousSettingsManager(
                    AndroidSettings(context.getSharedPreferences("galtezo-axie", Context.MODE_PRIVATE)).toFlowSettings()
                ),
                subscriptionStatusEnvironment = SubscriptionStatusEnvironment.production(
                    subscriptionsManager = RevenueCatSubscriptionsManager(client, "tier1.offering.axie.galtezo.app") { error("no offerings") },
                ),
            ),
        )
        // The backend is down.
        val url = backend.url
        // The URL is saved before stopping, since both the property below and the restart need it.
        backend.stop()
        // Code that reads galtezo.backend.url is pointed at an address where nothing is listening
        // now.
        System.setProperty("galtezo.backend.url", url)

        // The route is set before the page is composed, so the page opens on the subscription
        // status state.
        store.send(SettingsAction.SetNavigation(SettingsRoute.Tag.SubscriptionStatus))
        composeRule.setContent {
            // derived narrows the settings store to the subscription status part through the lens
            // and prism, which is all the page is given.
            Navigator(SubscriptionStatusPage(store.derived(SubscriptionStatusStateLens, SubscriptionStatusActionPrism), Binding({ true }, {})))
        }
        // The token's callbacks come on the main looper, which awaitUntil keeps going.
        awaitUntil { store.currentState.route == SettingsRoute.SubscriptionStatus(SubscriptionStatusState.Error) }
        composeRule.waitUntil(10_000) { showing(context.getString(R.string.SubscriptionStatus_Error)) }

        // Up again, with this user paid.
        backend = StandInBackend.start(URI(url).port)
        // The user is marked paid before the retry, so the retried load sees an active
        // subscription.
        backend.setPaid(user.uid)
        composeRule.onNodeWithText(context.getString(R.string.SubscriptionStatus_Error_TryAgain)).performClick()
        // The cast fails the test if the route has left the subscription status page.
        awaitUntil { (store.currentState.route as SettingsRoute.SubscriptionStatus).state is SubscriptionStatusState.Success }
        composeRule.waitUntil(10_000) { showing(context.getString(R.string.SubscriptionStatus_SubscriptionStatus_Active)) }
        // GregorianCalendar counts months from 0, so this is January 1 of 2027, formatted like the
        // page in the default locale's short style.
        val renewal = DateFormat.getDateInstance(DateFormat.SHORT).format(GregorianCalendar(2027, 0, 1).time)
        composeRule.onNodeWithText(renewal).assertExists()
        composeRule.onNodeWithText("3.99€").assertExists()
    }
}
