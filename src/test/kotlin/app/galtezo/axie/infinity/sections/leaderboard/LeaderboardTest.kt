/*
 * Tests the Leaderboard tab's guild list and guild details, and a profile's guild search, join and
 * leave. The stores are wired with the production environments over repositories that reach
 * GAME_API through the base class's client. The repositories are lazy and are built once per test
 * instance. The same guildRepository and playerRepository serve both the environments and the
 * test's own direct calls, so a change made directly, such as setPlayerGuild, is what the stores
 * then fetch. Most tests send actions and wait with awaitUntil until the state settles. The UI
 * tests render Page or GuildSearchPage, type into and tap nodes, and check the activities that get
 * started. loaded() must run before any test reads the guild lists.
 */
package app.galtezo.axie.infinity.sections.leaderboard

import androidx.compose.runtime.Composable
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import app.galtezo.axie.infinity.registeringActivity
import app.galtezo.axie.infinity.waitUntilLooping
import app.galtezo.axie.infinity.StandInBackendTest
import app.galtezo.axie.infinity.ViewStoreHostActivity
import app.galtezo.axie.infinity.common.axie.data.AxieRepository
import app.galtezo.axie.infinity.common.axie.data.remote.AxieRemoteDataSource
import app.galtezo.axie.infinity.common.axie.data.remote.AxieServices
import app.galtezo.axie.infinity.common.guild.data.AxieGuildRepository
import app.galtezo.axie.infinity.common.guild.data.remote.AxieGuildRemoteDataSource
import app.galtezo.axie.infinity.common.guild.data.remote.AxieGuildServices
import app.galtezo.axie.infinity.common.guild.models.AxieGuild
import app.galtezo.axie.infinity.common.guilddetail.GuildDetailAction
import app.galtezo.axie.infinity.common.guilddetail.GuildDetailEnvironment
import app.galtezo.axie.infinity.common.guilddetail.GuildDetailState
import app.galtezo.axie.infinity.common.guilddetail.production
import app.galtezo.axie.infinity.common.leaderboard.LeaderboardAction
import app.galtezo.axie.infinity.common.leaderboard.LeaderboardEnvironment
import app.galtezo.axie.infinity.common.leaderboard.LeaderboardRoute
import app.galtezo.axie.infinity.common.leaderboard.LeaderboardState
import app.galtezo.axie.infinity.common.leaderboard.production
import app.galtezo.axie.infinity.common.leaderboard.reducer
import app.galtezo.axie.infinity.common.matches.data.MatchesRepository
import app.galtezo.axie.infinity.common.matches.data.remote.MatchesRemoteDataSource
import app.galtezo.axie.infinity.common.matches.data.remote.MatchesServices
import app.galtezo.axie.infinity.common.player.data.PlayerRepository
import app.galtezo.axie.infinity.common.player.data.remote.PlayerRemoteDataSource
import app.galtezo.axie.infinity.common.player.data.remote.PlayerServices
import app.galtezo.axie.infinity.common.playerperformance.data.DefaultPlayerPerformanceRepository
import app.galtezo.axie.infinity.common.playerperformance.data.PlayerPerformanceRemoteDataSource
import app.galtezo.axie.infinity.common.playerperformance.data.PlayerPerformanceServices
import app.galtezo.axie.infinity.common.profile.domain.FilledProfileAction
import app.galtezo.axie.infinity.common.profile.domain.FilledProfileEnvironment
import app.galtezo.axie.infinity.common.profile.domain.FilledProfileState
import app.galtezo.axie.infinity.common.profile.domain.production
import app.galtezo.axie.infinity.common.profile.domain.reducer
import app.galtezo.axie.infinity.common.ratings.AppRatingEnvironment
import app.galtezo.axie.infinity.common.ratings.AppRatingsManager
import app.galtezo.axie.infinity.common.ratings.production
import app.galtezo.axie.infinity.common.remote.CurrencyRemoteDatasource
import app.galtezo.axie.infinity.common.settings.FakeSettings
import app.galtezo.axie.infinity.common.settings.ratings.AppRatingsSettingsManager
import app.galtezo.axie.infinity.common.share.ShareEnvironment
import app.galtezo.axie.infinity.common.share.data.ShareRepository
import app.galtezo.axie.infinity.common.share.data.remote.ShareRemoteDataSource
import app.galtezo.axie.infinity.common.share.data.remote.ShareServices
import app.galtezo.axie.infinity.common.share.production
import app.galtezo.axie.infinity.common.utils.Resource
import app.galtezo.axie.infinity.sections.home.searchGuild.GuildSearchPage
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.Navigator
import com.badoo.reaktive.scheduler.ioScheduler
import com.badoo.reaktive.scheduler.mainScheduler
import com.galtezo.mgframework.architecture.Store
import com.galtezo.mgframework.compose.architecture.Binding
import com.galtezo.mgframework.compose.designSystem.GaltezoTheme
import com.galtezo.mgframework.compose.navigation.BottomSheetNavigator
import com.galtezo.mgframework.meta.analytics.core.RootAnalyticsProvider
import com.russhwolf.settings.coroutines.toFlowSettings
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The Leaderboard tab and the guild of a profile through the stores their pages work on (and the
 * guild search page), with the environments MainModule builds and the stand-in backend (guilds 13,
 * 21 and 34 of its data).
 */
@RunWith(RobolectricTestRunner::class)
class LeaderboardTest : StandInBackendTest() {
    /**
     * Like the other rules, it runs only inside the chain from registeringActivity.
     */
    private val composeRule = createAndroidComposeRule<ViewStoreHostActivity>()

    @get:Rule
    val rules: RuleChain = registeringActivity(ViewStoreHostActivity::class.java, composeRule)

    /**
     * A provider over an empty list, shared by every environment in the test.
     */
    private val tracker = RootAnalyticsProvider(emptyList())
    /**
     * It is built on first use and then kept, so the leaderboard environment, the profile
     * environment and the test's direct setPlayerGuild calls all work on one instance.
     */
    private val guildRepository by lazy { AxieGuildRepository(AxieGuildRemoteDataSource(AxieGuildServices(GAME_API, client))) }
    private val playerRepository by lazy { PlayerRepository(PlayerRemoteDataSource(PlayerServices(GAME_API, client))) }

    /**
     * App ratings keep their data in FakeSettings through a flow-settings adapter and kotlinx
     * Json. The other repositories get fresh instances over the same GAME_API and client, while
     * the guild and player ones are the shared instances above.
     */
    private val filledProfileEnvironment by lazy {
        val appRatings = AppRatingEnvironment.production(
            tracker,
            AppRatingsManager(AppRatingsSettingsManager(FakeSettings().toFlowSettings(), Json)),
        )
        FilledProfileEnvironment.production(
            ioScheduler, mainScheduler, playerRepository,
            AxieRepository(AxieRemoteDataSource(AxieServices(GAME_API, client))),
            MatchesRepository(MatchesRemoteDataSource(MatchesServices(GAME_API, client))),
            guildRepository,
            DefaultPlayerPerformanceRepository(PlayerPerformanceRemoteDataSource(PlayerPerformanceServices(GAME_API, client))),
            CurrencyRemoteDatasource(client), tracker, appRatings,
            ShareEnvironment.production(ioScheduler, mainScheduler, ShareRepository(ShareRemoteDataSource(ShareServices(GAME_API, client))), tracker),
        )
    }

    /**
     * The guild detail environment reuses the profile environment and the shared guild repository.
     * It adds its own CurrencyRemoteDatasource, which supplies the USD price the detail page
     * shows.
     */
    private fun leaderboardStore() = Store(
        LeaderboardState(null, emptyList()),
        LeaderboardState.reducer,
        LeaderboardEnvironment.production(
            guildDetailEnvironment = GuildDetailEnvironment.production(
                filledProfileEnvironment = filledProfileEnvironment,
                eventTracker = tracker,
                guildRepository = guildRepository,
                currencyRemoteDatasource = CurrencyRemoteDatasource(client),
            ),
            guildRepository = guildRepository,
        ),
    )

    /**
     * This sends FetchGuilds and blocks until guilds is Resource.Loaded. apply returns the same
     * store, so the call can be chained onto leaderboardStore().
     */
    private fun Store<LeaderboardState, LeaderboardAction>.loaded(): Store<LeaderboardState, LeaderboardAction> = apply {
        send(LeaderboardAction.FetchGuilds)
        awaitUntil { currentState.guilds is Resource.Loaded }
    }

    /** Every listed guild: the ranked ones (five players or more), then the others. */
    private val LeaderboardState.listed get() = (sortedGuilds + sortedUnrankedGuilds).map { it.name }

    @Test
    fun leaderboardListsTheGuildsByAverageMmrAndResortsThemBySlp() {
        // Tomo moves from the Lions to the Raiders, as a profile's guild search sets it
        val raiders = AxieGuild(34, "Ronin Raiders", null, null, AxieGuild.SocialLinks())
        // getOrThrow fails the test if the backend refuses the move. The move is made before the
        // store fetches, so the list already reflects it.
        await { guildRepository.setPlayerGuild(TOMO, raiders) }.getOrThrow()
        val store = leaderboardStore().loaded()

        // No guild has five players, so all are listed among the unranked ones
        assertEquals(emptyList<String>(), store.currentState.sortedGuilds.map { it.name })
        assertEquals(listOf("Galtezo Guild", "Lunacian Lions", "Ronin Raiders"), store.currentState.listed)
        // Ordered by average MMR, highest first, so the Lions (1980) rank ahead of the Raiders
        // (1937).
        assertEquals(listOf(2342L, 1980L, 1937L), store.currentState.sortedUnrankedGuilds.map { it.averageMmr })

        // The assertions follow the send with no wait, so the reducer re-sorts on its own, without
        // a new fetch. Sorted by SLP, the Raiders (52) move ahead of the Lions (47).
        store.send(LeaderboardAction.SetSortingField(LeaderboardState.SortingField.SLP))
        assertEquals(listOf("Galtezo Guild", "Ronin Raiders", "Lunacian Lions"), store.currentState.listed)
        assertEquals(listOf(74L, 52L, 47L), store.currentState.sortedUnrankedGuilds.map { it.averageSlp })
    }

    /** The leaderboard page on a store of the test's own (the tab's page takes the app's). */
    private class Board(private val store: Store<LeaderboardState, LeaderboardAction>) : Screen {
        @Composable
        override fun Content() = Page(store)
    }

    /**
     * It never throws, whether zero or many nodes match.
     */
    private fun showing(text: String) = composeRule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun theLeaderboardPageListsTheGuildsAndATappedGuildShowsItsMembers() {
        val store = leaderboardStore().loaded()
        // It is assigned during composition, so after a back press the test can check whether the
        // sheet is still visible.
        lateinit var sheet: com.galtezo.mgframework.compose.navigation.BottomSheetNavigator
        composeRule.setContent { GaltezoTheme { BottomSheetNavigator { sheet = it; Navigator(Board(store)) } } }
        // All three names must be on screen before the tap, or onNodeWithText would find nothing
        // to click.
        composeRule.waitUntilLooping(10_000) { showing("Galtezo Guild") && showing("Lunacian Lions") && showing("Ronin Raiders") }

        composeRule.onNodeWithText("Galtezo Guild").performClick()
        // The header (with the MVP) and the members by MMR
        composeRule.waitUntilLooping(10_000) { showing("MVP of the week") && showing("Sable") }
        // The text match is exact, so "Galtezo Guild" does not count. The two nodes are the
        // player's name in the MVP header and in the member list.
        assertEquals(2, composeRule.onAllNodesWithText("Galtezo").fetchSemanticsNodes().size)
        // The guild's average SLP (74) at the price feed's 0.0042 USD
        composeRule.onNodeWithText("0.31$").assertExists()
        // The cast fails if the tap did not set the route to the guild details.
        assertEquals("Galtezo Guild", (store.currentState.route as LeaderboardRoute.GuildDetails).state.guild.name)

        // The guild has a Discord link, so the top bar's menu opens the links sheet; its row opens it
        composeRule.onNode(hasClickAction() and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button) and
            !hasContentDescription("Back")).performClick()
        composeRule.waitUntilLooping(5_000) { showing("Discord") }
        composeRule.onNodeWithText("Discord").performClick()
        // nextStartedActivity takes the intent the tap started, and dataString is the link it
        // opens.
        assertEquals("https://chat.example/galtezo", shadowOf(composeRule.activity).nextStartedActivity.dataString)

        // Back closes the sheet first, then the detail
        composeRule.runOnUiThread { composeRule.activity.onBackPressedDispatcher.onBackPressed() }
        composeRule.waitUntilLooping(5_000) { !sheet.isVisible }
        // After the first back press the detail page, with its member Sable, is still shown.
        assertTrue(showing("Sable"))
        composeRule.runOnUiThread { composeRule.activity.onBackPressedDispatcher.onBackPressed() }
        // The second back press clears the route and removes the detail page.
        composeRule.waitUntilLooping(10_000) { store.currentState.route == null && !showing("Sable") }
    }

    @Test
    fun aSearchNarrowsTheLeaderboardToTheGuildsWhoseNameHoldsIt() {
        val store = leaderboardStore().loaded()

        // Upper-case input still finds "Lunacian Lions", so the match ignores case.
        store.send(LeaderboardAction.ChangeSearchInput("LIONS"))
        assertEquals(listOf("Lunacian Lions"), store.currentState.listed)

        store.send(LeaderboardAction.ChangeSearchInput(""))
        // With the input cleared, all three guilds return. No member has moved in this test, so
        // the Raiders rank above the Lions by MMR, unlike in the first test.
        assertEquals(listOf("Galtezo Guild", "Ronin Raiders", "Lunacian Lions"), store.currentState.listed)
    }

    @Test
    fun aSearchMatchingNoGuildSaysSoAndOffersTheAddGuildForm() {
        val store = leaderboardStore().loaded()
        composeRule.setContent { GaltezoTheme { Navigator(Board(store)) } }

        // The search field is the only node that takes text input.
        composeRule.onNode(hasSetTextAction()).performTextInput("no such guild")
        composeRule.waitUntilLooping(10_000) { showing("No guild found") && showing("Add your guild") }
        composeRule.onNodeWithText("Add your guild").performClick()
        // The button opens the guild form as a started activity rather than as a page inside the
        // app.
        assertEquals("https://guild-form.example/add-guild", shadowOf(composeRule.activity).nextStartedActivity.dataString)
    }

    @Test
    fun joiningAGuildWithoutALinkedProfileShowsTheErrorAndChangesNothing() {
        val store = leaderboardStore().loaded()
        // The route is opened through the store, not by a tap, and it uses the last unranked
        // guild, the one with the lowest MMR, whose members are Mira and Tomo.
        store.send(LeaderboardAction.SetRoute(LeaderboardRoute.Tag.GuildDetails(store.currentState.sortedUnrankedGuilds.last())))
        // Reads the detail state freshly each time. The cast fails once the route is no longer
        // GuildDetails.
        fun detail() = (store.currentState.route as LeaderboardRoute.GuildDetails).state
        // The join is sent only after the members have loaded, so the assertions compare against a
        // loaded list.
        awaitUntil { detail().players is Resource.Loaded }

        // The detail action is wrapped in the leaderboard's GuildDetails action, which carries it
        // to the detail's reducer.
        store.send(LeaderboardAction.GuildDetails(GuildDetailAction.JoinGuild))
        awaitUntil { detail().showingError != null }
        assertEquals(GuildDetailState.ShowingError.NoLinkedProfile, detail().showingError)
        // No linked profile means there is no player of mine in the guild, and the member list
        // stays as it was.
        assertNull(detail().myPlayerInfo)
        assertEquals(listOf("Mira", "Tomo"), detail().sortedPlayers.map { it.name })
    }

    @Test
    fun joiningAGuildOnAProfilesGuildSearchPageSetsIt() {
        // The player is fetched the same way as in the app, so the profile state starts from the
        // backend's own data.
        val ray = await { playerRepository.getPlayerInfo(RAY) }.getOrThrow()
        val store = Store(
            FilledProfileState(ray, itsMyself = true, isFavorite = false),
            FilledProfileState.reducer,
            filledProfileEnvironment,
        )
        // This opens the guildSearch sub-state that the page below works on. The test later
        // asserts that it is null once the join is done.
        store.send(FilledProfileAction.OpenGuildSearch)
        var pageOpen = true
        // The page is given a store derived to the search state and actions, and a Binding over
        // pageOpen. When the page closes itself, it writes false into that local variable.
        val page = GuildSearchPage(
            ray.walletAddress,
            store.derived(FilledProfileState.guildSearch, FilledProfileAction.guildSearch),
            Binding({ pageOpen }, { pageOpen = it }),
        )
        composeRule.setContent { Navigator(page) }

        // The lower-case query still lists "Ronin Raiders".
        composeRule.onNode(hasSetTextAction()).performTextInput("raiders")
        composeRule.waitUntilLooping(10_000) { composeRule.onAllNodesWithText("Ronin Raiders").fetchSemanticsNodes().isNotEmpty() }
        // A tap only asks for confirmation; the guild is set once it is confirmed
        composeRule.onNodeWithText("Ronin Raiders").performClick()
        composeRule.onNodeWithText("Confirm").performClick()

        // The profile reloads with its guild, the search closes and the page leaves
        composeRule.waitUntilLooping(10_000) { store.currentState.playerInfo.guild != null && !pageOpen }
        assertEquals("Ronin Raiders", store.currentState.playerInfo.guild?.name)
        assertNull(store.currentState.guildSearch)
    }

    @Test
    fun leavingAProfilesGuildClearsIt() {
        // The !! fails the test if this player has no guild to leave.
        val kestrel = await { playerRepository.getPlayerInfo(KESTREL) }.getOrThrow()
        val raiders = kestrel.guild!!
        val store = Store(FilledProfileState(kestrel, itsMyself = true, isFavorite = false), FilledProfileState.reducer, filledProfileEnvironment)

        store.send(FilledProfileAction.DeletePlayerGuild(kestrel.walletAddress, raiders))
        // The test also waits for refreshingPlayerInfo to turn false, so the reload that follows
        // the deletion is finished before the backend is asked again.
        awaitUntil { store.currentState.playerInfo.guild == null && !store.currentState.refreshingPlayerInfo }
        // A fresh fetch from the repository shows that the removal reached the backend and was not
        // only a change in local state.
        assertNull(await { playerRepository.getPlayerInfo(KESTREL) }.getOrThrow().guild)
    }

    private companion object {
        const val TOMO = "ronin:4d5e6f708192a3b4c5d6e7f80910a1b2c3d4e5f6"
        const val RAY = "ronin:2b3c4d5e6f708192a3b4c5d6e7f80910a1b2c3d4"
        const val KESTREL = "ronin:5e6f708192a3b4c5d6e7f80910a1b2c3d4e5f607"
    }
}
