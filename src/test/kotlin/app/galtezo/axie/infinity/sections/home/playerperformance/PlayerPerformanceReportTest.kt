/*
 * Checks that the daily performance report page shows the figures from the backend's report, and
 * that its share page offers only the share targets it should. reportStore builds a Store from a
 * fixed starting state, the report reducer and an environment whose repositories call GAME_API
 * through the base class's client. showReport puts that store's page in a Navigator and waits for
 * the SLP figure, and openSharePage then sends ShareReport to the same store. Assertions read both
 * the rendered semantics nodes and the store's currentState. TestApp, which @Config makes the
 * Robolectric application, hands the share page its link generator.
 */
package app.galtezo.axie.infinity.sections.home.playerperformance

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.galtezo.axie.infinity.registeringActivity
import app.galtezo.axie.infinity.StandInBackendTest
import app.galtezo.axie.infinity.common.playerperformance.PlayerPerformanceReportAction
import app.galtezo.axie.infinity.common.playerperformance.PlayerPerformanceReportEnvironment
import app.galtezo.axie.infinity.common.playerperformance.PlayerPerformanceReportState
import app.galtezo.axie.infinity.common.playerperformance.data.DefaultPlayerPerformanceRepository
import app.galtezo.axie.infinity.common.playerperformance.data.PlayerPerformanceRemoteDataSource
import app.galtezo.axie.infinity.common.playerperformance.data.PlayerPerformanceServices
import app.galtezo.axie.infinity.common.playerperformance.reducer
import app.galtezo.axie.infinity.common.share.DeepLinkGenerator
import app.galtezo.axie.infinity.common.share.ShareEnvironment
import app.galtezo.axie.infinity.common.share.data.ShareRepository
import app.galtezo.axie.infinity.common.share.data.remote.ShareRemoteDataSource
import app.galtezo.axie.infinity.common.share.data.remote.ShareServices
import app.galtezo.axie.infinity.common.share.production
import app.galtezo.axie.infinity.sections.share.ShareDailyReport
import cafe.adriel.voyager.navigator.Navigator
import com.galtezo.mgframework.architecture.Store
import com.galtezo.mgframework.compose.architecture.Binding
import com.galtezo.mgframework.meta.analytics.core.RootAnalyticsProvider
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The daily performance report page and its share page, on a report store with the stand-in
 * backend's report and share image. The share page takes its DeepLinkGenerator from the
 * application's Hilt component, which this test's application gives (the app's own generator and
 * "More" are under test from MainActivity in AppStartTest).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = PlayerPerformanceReportTest.TestApp::class, qualifiers = "w600dp-h1000dp")
class PlayerPerformanceReportTest : StandInBackendTest() {

    /** Makes short links from the route asked for, and keeps what it was asked. */
    class RecordingDeepLinkGenerator : DeepLinkGenerator {
        /**
         * Every call is appended here, so the list's size also numbers the links it returns.
         */
        val asked = mutableListOf<DeepLinkGenerator.Params>()
        override suspend fun generateDeepLink(params: DeepLinkGenerator.Params): Result<String> {
            asked += params
            // The number comes from the size after appending, so the first call's link ends in r1
            // and the second call's in r2.
            return Result.success("https://links.example/r${asked.size}")
        }
    }

    /**
     * generatedComponent builds a new object on each call, but every one returns the same
     * deepLinks, so the recorded calls build up on the single application instance.
     */
    class TestApp : Application(), GeneratedComponentManager<Any> {
        val deepLinks = RecordingDeepLinkGenerator()
        override fun generatedComponent(): Any =
            object : ShareDailyReport.ShareDailyReportComponent, GeneratedComponent {
                override fun deeplinkGenerator(): DeepLinkGenerator = deepLinks
            }
    }

    private val composeRule = createAndroidComposeRule<ComponentActivity>()

    @get:Rule
    val rules: RuleChain = registeringActivity(ComponentActivity::class.java, composeRule)

    private val app get() = RuntimeEnvironment.getApplication() as TestApp

    /**
     * With slpUsdRatio 0.01, the report's 88 SLP show as 88 × 0.01 = $0.88.
     */
    private fun reportStore() = Store(
        PlayerPerformanceReportState(walletId = WALLET, itsMe = true, profileName = "Galtezo", slpUsdRatio = 0.01f),
        PlayerPerformanceReportState.reducer,
        object : PlayerPerformanceReportEnvironment {
            // Each call to reportStore gets its own repository, so stores never share one.
            private val repository =
                DefaultPlayerPerformanceRepository(PlayerPerformanceRemoteDataSource(PlayerPerformanceServices(GAME_API, client)))

            override suspend fun fetchReport(walletId: String) = repository.fetchReport(walletId)
            // Opening the report tracks nothing, so the tests never check analytics.
            override fun trackOpenReport(playerWalletId: String, profileName: String, daysWithMatches: Int) = Unit
            override val ioScheduler = com.badoo.reaktive.scheduler.ioScheduler
            override val mainScheduler = com.badoo.reaktive.scheduler.mainScheduler
            // The share environment runs on the same two schedulers and gets an analytics provider
            // with an empty list.
            override val shareEnvironment = ShareEnvironment.production(
                ioScheduler,
                mainScheduler,
                ShareRepository(ShareRemoteDataSource(ShareServices(GAME_API, client))),
                RootAnalyticsProvider(emptyList()),
            )
        },
    )

    /**
     * onAllNodesWithText does not throw on zero or several matches, so this polls for up to 20
     * seconds until at least one node shows the text.
     */
    private fun waitForText(text: String) = composeRule.waitUntil(20_000) {
        composeRule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    }

    /**
     * The wait on "+88" holds the test until the report has loaded and its SLP figure is on
     * screen. The store is returned so the test can send actions to it and read its state.
     */
    private fun showReport(): Store<PlayerPerformanceReportState, PlayerPerformanceReportAction> {
        val store = reportStore()
        // Binding.constant(true) always reads true and ignores writes.
        composeRule.setContent { Navigator(PlayerPerformancePage(store, Binding.constant(true))) }
        waitForText("+88")
        return store
    }

    /** Opens the share page as the top bar's share button does, once the share targets are shown. */
    private fun openSharePage(store: Store<PlayerPerformanceReportState, PlayerPerformanceReportAction>) {
        // This skips the button tap. It waits for "More", the last share target in the list.
        store.send(PlayerPerformanceReportAction.ShareReport)
        waitForText("More")
    }

    @Test
    fun reportShowsTheSummaryNumbersOfTheBackendsReport() {
        showReport()

        // GET .../v1/account/{wallet}/report?period=DAILY: 88 SLP (at 0.01 USD each), MMR 2410
        // (+25), win rate 58.3 rounded, 12 matches.
        listOf("+88", "$0.88", "2410", "+25", "58%", "12").forEach {
            // onNodeWithText expects exactly one match, so each figure must appear once, neither
            // missing nor duplicated.
            composeRule.onNodeWithText(it).assertExists()
        }
    }

    @Test
    fun aShareTargetWhoseAppIsNotInstalledIsNotOffered() {
        // Discord takes plain text; WhatsApp and Instagram are not installed.
        val discord = ComponentName("com.discord", "com.discord.Share")
        // Robolectric's package manager now holds this activity, and the intent filter below makes
        // an ACTION_SEND query for text/plain resolve to it.
        shadowOf(app.packageManager).addActivityIfNotPresent(discord)
        shadowOf(app.packageManager).addIntentFilterForActivity(
            discord,
            IntentFilter(Intent.ACTION_SEND).apply { addDataType("text/plain") },
        )
        val store = showReport()
        openSharePage(store)

        // Twitter and Facebook stay in the list even though no activity was added for them. Only
        // the share targets whose apps are missing drop out. The !! fails the test if no share
        // state has been set.
        assertEquals(
            listOf("save_image", "twitter", "discord", "facebook", "more"),
            store.currentState.shareState!!.shareMethods.map { it.name },
        )
        composeRule.onNodeWithText("Discord").assertExists()
        composeRule.onNodeWithText("WhatsApp").assertDoesNotExist()
    }

    companion object {
        const val WALLET = "ronin:1a2b3c4d5e6f708192a3b4c5d6e7f80910a1b2c3"
    }
}
