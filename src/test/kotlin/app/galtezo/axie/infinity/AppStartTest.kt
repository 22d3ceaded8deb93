package app.galtezo.axie.infinity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import app.galtezo.axie.infinity.StandInBackendTest.Companion.GAME_API
import app.galtezo.axie.infinity.common.cardlist.mvi.CardListResource
import app.galtezo.axie.infinity.common.cardlist.mvi.OriginCardListResource
import app.galtezo.axie.infinity.common.playerlist.PlayerListRoute
import app.galtezo.axie.infinity.common.profile.data.remote.ProfileServices
import app.galtezo.axie.infinity.common.profile.domain.ProfileState
import app.galtezo.axie.infinity.common.utils.Resource
import app.galtezo.axie.infinity.extensions.PAYWALL_INTENT
import app.galtezo.backend.StandInBackend
import com.facebook.internal.FacebookInitProvider
import com.galtezo.mgframework.features.auth.core.LoginState
import com.galtezo.mgframework.meta.remote.FirebaseAuthTokenManager
import com.galtezo.mgframework.meta.remote.GaltezoBackendAuthTokenManager
import com.galtezo.mgframework.meta.remote.ServerBuilder
import com.google.android.gms.ads.AdView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.provider.FirebaseInitProvider
import com.revenuecat.purchases.Purchases
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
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
 * The app as Android starts it: App from the manifest, then MainActivity with the intent it is
 * given, against the stand-in backend.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @get:Rule
    val composeRule = createEmptyComposeRule()

    private lateinit var backend: StandInBackend
    private var scenario: ActivityScenario<MainActivity>? = null

    @Before
    fun startHost() {
        backend = StandInBackend.start()
        // Android creates the manifest's content providers before the first activity.
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "app.galtezo.axie.infinity.firebaseinitprovider")
        Robolectric.setupContentProvider(FacebookInitProvider::class.java, "app.galtezo.axie.infinity.FacebookInitProvider")
    }

    @After
    fun stopHost() {
        scenario?.close()
        backend.stop()
    }

    private fun launch(configure: Intent.() -> Unit = {}) {
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).apply(configure)
        scenario = ActivityScenario.launch(intent)
    }

    private fun launchLink(link: String) = launch { action = Intent.ACTION_VIEW; data = Uri.parse(link) }

    /** The report page shows, opened on [wallet]'s details. */
    private fun waitForReportOf(wallet: String) {
        waitForText("Daily report")
        scenario!!.onActivity { activity ->
            val details = activity.store.currentState.appState.playerList.route as PlayerListRoute.PlayerDetails
            assertEquals(wallet, details.state.playerInfo.walletAddress)
        }
    }

    private fun waitForText(text: String) = composeRule.waitUntilLooping(20_000) {
        composeRule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun startsOnTheTabsWithTheBannerSlotForANonSubscriber() {
        launch()

        // App.onCreate ran its set-up: the release build configures RevenueCat.
        assertTrue(RuntimeEnvironment.getApplication() is App)
        Purchases.sharedInstance
        listOf("Home", "Cards", "Tools", "Leaderboard").forEach { waitForText(it) }
        scenario!!.onActivity { activity ->
            assertEquals(false, activity.store.currentState.appState.subscriptionState.isSubscriptionActive)
            assertEquals(1, adViewsIn(activity.window.decorView).size)
        }
    }

    @Test
    fun theFirstAuthTokenStartsTheBootstrapLoads() {
        // A new user: the first start's anonymous sign-in syncs the push token, whose request fetches the token.
        launch()
        lateinit var main: MainActivity
        scenario!!.onActivity { main = it }
        // Only the Home tab shows: the cards, guilds and subscription come from the token's loads.
        fun loaded() = main.store.currentState.appState.let { state ->
            state.cardList.cardList is CardListResource.Loaded &&
                state.originCardList.cardList is OriginCardListResource.Loaded &&
                state.leaderboard.guilds is Resource.Loaded &&
                state.subscriptionState.hasCheckSubscriptionStatus &&
                state.playerList.linkedProfileState is ProfileState.Empty
        }
        awaitLooping(20_000) { loaded() }
    }

    @Test
    fun eachTabShowsItsPage() {
        // The tabs' pages on the app's own view stores
        launch()
        val app = RuntimeEnvironment.getApplication()
        fun openTab(label: Int, shows: String) {
            waitForText(app.getString(label))
            composeRule.onNodeWithText(app.getString(label)).performClick()
            waitForText(shows)
        }
        openTab(R.string.NavBar_Cards, "Shell Guard")
        openTab(R.string.NavBar_Tools, app.getString(R.string.Tools_OpenOverlayHub))
        openTab(R.string.NavBar_Leaderboard, "Galtezo Guild")
        openTab(R.string.NavBar_Home, app.getString(R.string.HomeEmptyProfile_Header_AddProfile_Title))
    }

    @Test
    fun aPerformanceReportLinkOpensThatPlayersReport() {
        // A returning user: on a first start the link's own requests go out before the anonymous
        // sign-in ends, and fail.
        FirebaseAuth.getInstance().signInAnonymously()
        launchLink("https://share.example/profile/$GALTEZO_WALLET/performance_report")

        // The report page, with the summary of this player's report (+88 SLP today).
        waitForReportOf(GALTEZO_WALLET)
        waitForText("+88")
    }

    @Test
    fun theReportIsSharedAsAShortLinkThatOpensThatPlayersReport() {
        FirebaseAuth.getInstance().signInAnonymously()
        launchLink("https://share.example/profile/$GALTEZO_WALLET/performance_report")
        waitForText("+88")
        // The top bar's share button (beside the back arrow); the share page lists its methods once
        // the app's DeepLinkGenerator has the short link.
        composeRule.onNode(hasClickAction() and hasAnySibling(hasContentDescription("backIcon"))).performClick()
        waitForText("More")
        composeRule.onNodeWithText("More").performClick()
        val chooser = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val text = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        val shortLink = Regex("Check out my daily report: (https://links\\.example/\\w+)").matchEntire(text)!!.groupValues[1]

        // Started anew on the linked profile, then with the short link.
        scenario!!.close()
        launchLink("https://share.example/profile")
        lateinit var main: MainActivity
        scenario!!.onActivity { main = it }
        awaitLooping(20_000) { main.store.currentState.appState.playerList.route == PlayerListRoute.LinkedProfile }
        scenario!!.close()
        launchLink(shortLink)
        waitForReportOf(GALTEZO_WALLET)
    }

    @Test
    fun theLinkedProfilesReportLinkShowsTheReportInDollars() {
        // A returning user whose profile is linked; the price comes after the report is on top
        FirebaseAuth.getInstance().signInAnonymously()
        backend.priceFeedDelayMillis = 1_000
        val client = ServerBuilder.getClient(GaltezoBackendAuthTokenManager(FirebaseAuthTokenManager()), "en")
        val linking = CoroutineScope(Dispatchers.IO).async { ProfileServices(GAME_API, client).putWalletProfile(GALTEZO_WALLET) }
        awaitLooping(20_000) { linking.isCompleted }
        client.close()
        launchLink("https://share.example/profile/performance_report")

        // The report's 88 SLP at the price feed's 0.0042 USD
        waitForText("+88")
        waitForText("$0.37")
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun thePaywallOfTheExtraAndOfGoProSignsInASignedOutUserInTheSheetThenEndsUnpaid() {
        // A user who isn't signed in (the sign-in stand-in keeps its user for the whole JVM)
        FirebaseAuth.getInstance().signOut()
        launch { putExtra(PAYWALL_INTENT, true) }
        lateinit var main: MainActivity
        scenario!!.onActivity { main = it }
        fun tap(text: String) = composeRule.onNodeWithText(text).performClick()
        fun gone(text: String) = composeRule.waitUntil(20_000) { composeRule.onAllNodesWithText(text).fetchSemanticsNodes().isEmpty() }
        val restore = main.getString(R.string.Paywall_Restore_Button)
        val google = main.getString(R.string.SignIn_Google_Button)

        // The store's offering with its price; Continue asks for sign-in in the sheet
        waitForText("€3.99")
        tap(main.getString(R.string.Paywall_Continue))
        waitForText(google)
        gone(restore)
        // Back closes the sheet; Home's Go Pro row opens the paywall anew, whose Restore asks too
        main.onBackPressedDispatcher.onBackPressed()
        tap(main.getString(R.string.GetGaltezoProView_Button))
        waitForText(restore)
        gone(google)
        tap(restore)
        waitForText(google)

        // Google's account picker signs in, and the sheet is back on the paywall
        tap(google)
        val picker = shadowOf(main).nextStartedActivityForResult
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, Intent().putExtra("email", "player@gmail.example"))
        waitForText(restore)
        gone(google)
        assertTrue(main.store.currentState.appState.authState.loggedInState is LoginState.LoggedIn)

        // The store refuses the purchase and finds nothing to restore
        tap(main.getString(R.string.Paywall_Continue))
        waitForText(main.getString(R.string.Paywall_PurchaseError_UnknownError))
        tap(restore)
        waitForText(main.getString(R.string.Paywall_PurchaseError_NoRestorableProduct))
        assertFalse(main.store.currentState.appState.subscriptionState.isSubscriptionActive)
    }

    private fun adViewsIn(view: View): List<AdView> = when (view) {
        is AdView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { adViewsIn(view.getChildAt(it)) }
        else -> emptyList()
    }

    private companion object {
        const val GALTEZO_WALLET = "ronin:1a2b3c4d5e6f708192a3b4c5d6e7f80910a1b2c3"
    }
}
