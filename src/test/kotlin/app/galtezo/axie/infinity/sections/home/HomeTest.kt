/*
 * Drives the Home tab under Robolectric and Compose against the backend reached through GAME_API
 * and client. showHome builds the player-list store from the production PlayerListEnvironment and
 * sends the linked-wallet and favourites fetches. It then hands HomeViewStore and an unpaid
 * SubscriptionViewStore to the host activity and composes HomeTab inside the theme and the
 * bottom-sheet navigator. UI helpers poll for text and tap nodes, while awaitBackend polls
 * repository calls until the backend's state matches. Some tests skip the UI and run one store
 * (empty profile, profile or matches list) with a wrapped reducer or environment, to record
 * actions, fail a call once or hold requests open. Tests link wallets and favourites through the
 * shared profileRepository and read them back through it.
 */
package app.galtezo.axie.infinity.sections.home

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.filter
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import app.galtezo.axie.infinity.awaitLooping
import app.galtezo.axie.infinity.common.matches.Match
import app.galtezo.axie.infinity.common.matches.MatchesSummary
import app.galtezo.axie.infinity.common.matchesList.MatchesListAction
import app.galtezo.axie.infinity.common.matchesList.MatchesListEnvironment
import app.galtezo.axie.infinity.common.matchesList.MatchesListState
import app.galtezo.axie.infinity.common.matchesList.reducer
import app.galtezo.axie.infinity.common.playerperformance.PlayerPerformanceReportState
import app.galtezo.axie.infinity.common.profile.data.models.ProfileWallet
import app.galtezo.axie.infinity.registeringActivity
import app.galtezo.axie.infinity.R
import app.galtezo.axie.infinity.StandInBackendTest
import app.galtezo.axie.infinity.ViewStoreHostActivity
import app.galtezo.axie.infinity.common.axie.data.AxieRepository
import app.galtezo.axie.infinity.common.axie.data.remote.AxieRemoteDataSource
import app.galtezo.axie.infinity.common.axie.data.remote.AxieServices
import app.galtezo.axie.infinity.common.guild.data.AxieGuildRepository
import app.galtezo.axie.infinity.common.guild.data.remote.AxieGuildRemoteDataSource
import app.galtezo.axie.infinity.common.guild.data.remote.AxieGuildServices
import app.galtezo.axie.infinity.common.matches.data.MatchesRepository
import app.galtezo.axie.infinity.common.matches.data.remote.MatchesRemoteDataSource
import app.galtezo.axie.infinity.common.matches.data.remote.MatchesServices
import app.galtezo.axie.infinity.common.player.data.PlayerRepository
import app.galtezo.axie.infinity.common.player.data.remote.PlayerRemoteDataSource
import app.galtezo.axie.infinity.common.player.data.remote.PlayerServices
import app.galtezo.axie.infinity.common.playerlist.PlayerListAction
import app.galtezo.axie.infinity.common.playerlist.PlayerListEnvironment
import app.galtezo.axie.infinity.common.playerlist.PlayerListState
import app.galtezo.axie.infinity.common.playerlist.production
import app.galtezo.axie.infinity.common.playerlist.reducer
import app.galtezo.axie.infinity.common.playerperformance.data.DefaultPlayerPerformanceRepository
import app.galtezo.axie.infinity.common.playerperformance.data.PlayerPerformanceRemoteDataSource
import app.galtezo.axie.infinity.common.playerperformance.data.PlayerPerformanceServices
import app.galtezo.axie.infinity.common.profile.data.ProfileRepository
import app.galtezo.axie.infinity.common.profile.data.remote.ProfileRemoteDataSource
import app.galtezo.axie.infinity.common.profile.data.remote.ProfileServices
import app.galtezo.axie.infinity.common.profile.domain.AxieByIdResource
import app.galtezo.axie.infinity.common.profile.domain.EmptyProfileAction
import app.galtezo.axie.infinity.common.profile.domain.EmptyProfileEnvironment
import app.galtezo.axie.infinity.common.profile.domain.EmptyProfileState
import app.galtezo.axie.infinity.common.profile.domain.FilledProfileEnvironment
import app.galtezo.axie.infinity.common.profile.domain.ProfileAction
import app.galtezo.axie.infinity.common.profile.domain.ProfileEnvironment
import app.galtezo.axie.infinity.common.profile.domain.ProfileState
import app.galtezo.axie.infinity.common.profile.domain.production
import app.galtezo.axie.infinity.common.profile.domain.reducer
import app.galtezo.axie.infinity.common.ratings.AppRatingEnvironment
import app.galtezo.axie.infinity.common.ratings.AppRatingsManager
import app.galtezo.axie.infinity.common.ratings.production
import app.galtezo.axie.infinity.common.remote.CurrencyRemoteDatasource
import app.galtezo.axie.infinity.common.settings.FakeSettings
import app.galtezo.axie.infinity.common.settings.misc.MiscellaneousSettingsManager
import app.galtezo.axie.infinity.common.settings.ratings.AppRatingsSettingsManager
import app.galtezo.axie.infinity.common.share.ShareEnvironment
import app.galtezo.axie.infinity.common.share.data.ShareRepository
import app.galtezo.axie.infinity.common.share.data.remote.ShareRemoteDataSource
import app.galtezo.axie.infinity.common.share.data.remote.ShareServices
import app.galtezo.axie.infinity.common.share.production
import app.galtezo.axie.infinity.sections.paywall.SubscriptionViewStore
import app.galtezo.axie.infinity.waitUntilLooping
import com.badoo.reaktive.observable.doOnAfterFinally
import com.badoo.reaktive.scheduler.ioScheduler
import com.badoo.reaktive.scheduler.mainScheduler
import com.galtezo.mgframework.architecture.Effect
import com.galtezo.mgframework.architecture.Reducer
import com.galtezo.mgframework.architecture.Store
import com.galtezo.mgframework.architecture.eraseToEffect
import com.galtezo.mgframework.compose.designSystem.GaltezoTheme
import com.galtezo.mgframework.compose.navigation.BottomSheetNavigator
import com.galtezo.mgframework.features.auth.core.SubscriptionAction
import com.galtezo.mgframework.features.auth.core.SubscriptionState
import com.galtezo.mgframework.meta.analytics.core.RootAnalyticsProvider
import com.russhwolf.settings.coroutines.toFlowSettings
import java.io.IOException
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The Home tab's pages as the tab shows them (its navigator rooted at the player list page), on
 * the player-list store built as MainModule wires it, against the stand-in backend.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class HomeTest : StandInBackendTest() {
    /**
     * Not annotated as a rule itself: it runs only as part of the chain built below, in the order
     * registeringActivity gives it.
     */
    private val composeRule = createAndroidComposeRule<ViewStoreHostActivity>()

    /**
     * The single JUnit rule of the class, so composeRule.activity is only usable inside tests and
     * the helpers they call.
     */
    @get:Rule
    val rules: RuleChain = registeringActivity(ViewStoreHostActivity::class.java, composeRule)

    /**
     * Built from an empty provider list and passed to the environments and the repository-backed
     * stores built here.
     */
    private val tracker = RootAnalyticsProvider(emptyList())
    /**
     * Lazy, so GAME_API and client are first read when a test or helper touches the repository.
     * Wallet links and favourites written here are what the UI reads back.
     */
    private val profileRepository by lazy {
        ProfileRepository(ProfileRemoteDataSource(ProfileServices(GAME_API, client), PlayerServices(GAME_API, client)))
    }
    /**
     * In-memory settings: finishLinkProfileOnboarding writes the linked-once flag here, and the
     * first test reads it back.
     */
    private val miscSettings = MiscellaneousSettingsManager(FakeSettings().toFlowSettings())

    /**
     * The default environment reads linked wallets straight from the backend. The retry test
     * instead calls the function below with a lookup that fails once.
     */
    private val profileEnvironment by lazy { profileEnvironment { Effect.suspendedResult { profileRepository.getLinkedWallets() } } }

    /**
     * Builds each repository on the same GAME_API and client. Only the linked-wallet lookup is
     * injectable; unlinking and onboarding go through profileRepository and miscSettings directly.
     */
    private fun profileEnvironment(getLinkedWallets: () -> Effect<List<ProfileWallet>>): ProfileEnvironment {
        val playerRepository = PlayerRepository(PlayerRemoteDataSource(PlayerServices(GAME_API, client)))
        val axieRepository = AxieRepository(AxieRemoteDataSource(AxieServices(GAME_API, client)))
        // Rating settings get their own FakeSettings, separate from miscSettings, so rating state
        // does not mix with the linked-once flag.
        val appRatings = AppRatingEnvironment.production(
            tracker,
            AppRatingsManager(AppRatingsSettingsManager(FakeSettings().toFlowSettings(), Json)),
        )
        // Work runs on ioScheduler and results come back on mainScheduler. This is why UI tests
        // poll with waitUntilLooping instead of reading state right after a send.
        val share = ShareEnvironment.production(
            ioScheduler, mainScheduler, ShareRepository(ShareRemoteDataSource(ShareServices(GAME_API, client))), tracker,
        )
        // The empty and filled profile environments share the player and axie repositories built
        // above. The empty one also gets profileRepository so it can link a wallet.
        return ProfileEnvironment(
            emptyProfileEnvironment = EmptyProfileEnvironment.production(axieRepository, playerRepository, profileRepository, tracker),
            filledProfileEnvironment = FilledProfileEnvironment.production(
                ioScheduler, mainScheduler, playerRepository, axieRepository,
                MatchesRepository(MatchesRemoteDataSource(MatchesServices(GAME_API, client))),
                AxieGuildRepository(AxieGuildRemoteDataSource(AxieGuildServices(GAME_API, client))),
                DefaultPlayerPerformanceRepository(PlayerPerformanceRemoteDataSource(PlayerPerformanceServices(GAME_API, client))),
                CurrencyRemoteDatasource(client), tracker, appRatings, share,
            ),
            getLinkedWallets = getLinkedWallets,
            unlinkWalletToProfile = profileRepository::unlinkWalletAddress,
            finishLinkProfileOnboarding = { miscSettings.setHasLinkedProfileOnce(true) },
            analyticsTracker = tracker,
        )
    }

    /** The Home tab after sign-in: the store loads the linked wallet and favourites, as a new token makes it. */
    private fun showHome(): Store<PlayerListState, PlayerListAction> {
        // Starts from a default PlayerListState. The two sends below fill the linked profile and
        // favourites asynchronously.
        val store = Store(
            PlayerListState(),
            PlayerListState.reducer,
            PlayerListEnvironment.production(profileEnvironment, profileRepository, tracker),
        )
        // Both fetches are sent before setContent, so loading is already under way when the tab
        // first composes. Tests then wait for text rather than assume an order.
        store.send(PlayerListAction.LinkedProfile(ProfileAction.FetchLinkedWallet))
        store.send(PlayerListAction.FetchFavoriteList)
        // The favourites list's upsell row reads the subscription store: unpaid
        val subscription = Store(SubscriptionState(), Reducer.empty<SubscriptionState, SubscriptionAction, Unit>(), Unit)
        // Factories keyed by view-store class, set before setContent so they are in place when
        // HomeTab composes. The subscription store's reducer is empty, so its state stays at the
        // default.
        composeRule.activity.viewStores = mapOf(
            HomeViewStore::class.java to { HomeViewStore(store) },
            SubscriptionViewStore::class.java to { SubscriptionViewStore(subscription) },
        )
        // BottomSheetNavigator wraps the tab so the help, filter and dialog sheets the tests open
        // have a host.
        composeRule.setContent { GaltezoTheme { BottomSheetNavigator { HomeTab.Content() } } }
        return store
    }

    /**
     * The Robolectric application, used both for string resources and for the clipboard service.
     */
    private val context get() = RuntimeEnvironment.getApplication()
    private fun text(id: Int) = context.getString(id)
    /**
     * Counts matching nodes whether or not they are on screen, and never fails when none match.
     * See displayed for the on-screen check.
     */
    private fun showing(text: String) = composeRule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    /**
     * Polls for up to 10 000 ms. It fails only when the text never appears in time.
     */
    private fun waitFor(text: String) = composeRule.waitUntilLooping(10_000) { showing(text) }
    /**
     * onNodeWithText needs exactly one match, so the tap fails on zero or on several nodes with
     * this text.
     */
    private fun tap(text: String) = composeRule.onNodeWithText(text).performClick()

    /**
     * Read from currentState at call time. Holding the result gives a snapshot, not a live view.
     */
    private val Store<PlayerListState, PlayerListAction>.linkedProfile get() = currentState.linkedProfileState

    /** Asks the backend until it answers as expected: the store stores favourites without waiting. */
    private fun awaitBackend(condition: suspend () -> Boolean) = await { while (!condition()) delay(20) }

    /** Opens the empty profile page from the header and types the Axie ID into its field. */
    private fun typeAxieIdOnEmptyProfilePage(axieId: String): Store<PlayerListState, PlayerListAction> {
        // The add-profile title appears once the linked-wallet fetch has finished with no wallet,
        // and it is the header entry that opens the empty profile page.
        val store = showHome()
        waitFor(text(R.string.HomeEmptyProfile_Header_AddProfile_Title))
        tap(text(R.string.HomeEmptyProfile_Header_AddProfile_Title))
        waitFor(text(R.string.HomeEmptyProfile_Title))
        // Assumes the page holds a single text field. performTextInput appends to whatever is
        // already there.
        composeRule.onNode(hasSetTextAction()).performTextInput(axieId)
        return store
    }

    /**
     * Null whenever the linked profile is not the Empty state, so the waits below keep polling
     * until it is.
     */
    private val Store<PlayerListState, PlayerListAction>.axieById
        get() = (linkedProfile as? ProfileState.Empty)?.state?.axieById

    @Test
    fun linkingAProfileByAxieIdOnTheEmptyProfilePageShowsTheFilledProfile() {
        val store = typeAxieIdOnEmptyProfilePage(AXIE)
        // Continue is tapped only after the lookup has loaded, so the link is made for the
        // resolved owner.
        composeRule.waitUntilLooping(10_000) { store.axieById is AxieByIdResource.Loaded }
        tap(text(R.string.HomeEmptyProfile_AxieInputContinue))

        // The page ends on the filled profile of the axie's owner
        composeRule.waitUntilLooping(10_000) { showing(text(R.string.HomeFilledProfile_Tab_Overview)) && showing("Galtezo Guild") }
        // The cast throws if the profile is not Filled. The wait above already saw the filled
        // overview, so the state should match.
        assertEquals(OWNER, (store.linkedProfile as ProfileState.Filled).state.playerInfo.walletAddress)
        // The link is kept by the backend
        assertEquals(listOf(OWNER), await { profileRepository.getLinkedWallets() }.getOrThrow().map { it.ronin })
        // Set by finishLinkProfileOnboarding in the environment once the link completes.
        assertTrue(runBlocking { miscSettings.getHasLinkedProfileOnce() })

        // Unlinking from the overview asks first, then the list shows the empty profile and the
        // backend holds no link
        composeRule.onNode(hasScrollToIndexAction() and hasAnyDescendant(hasText("Shellfish")) and verticalList)
            .performScrollToNode(hasText(text(R.string.HomeFilledProfile_UnlinkWallet_Title)))
        // The list is first scrolled to the unlink row, since tapping by text needs the node
        // composed.
        tap(text(R.string.HomeFilledProfile_UnlinkWallet_Title))
        // The confirmation message must show before the tap below. Without the dialog there would
        // be no Unlink button to press.
        waitFor(text(R.string.HomeFilledProfile_UnlinkWallet_Message))
        tap(text(R.string.HomeFilledProfile_UnlinkWallet_Unlink))
        // Waits for both conditions: the header reappears, and the axie row of the filled profile
        // is gone.
        composeRule.waitUntilLooping(10_000) { showing(text(R.string.HomeEmptyProfile_Header_AddProfile_Title)) && !showing("Shellfish") }
        // A null route means the list shows no page on top of itself after the unlink.
        assertTrue(store.linkedProfile is ProfileState.Empty && store.currentState.route == null)
        // Polled because the store can reach Empty before the backend reports the removal.
        awaitBackend { profileRepository.getLinkedWallets().getOrThrow().isEmpty() }
    }

    @Test
    fun anUnknownAxieIdShowsTheNotFoundErrorAndLinksNothing() {
        // Typed through the UI, so the store reaches NotFoundError only after its lookup answers.
        val store = typeAxieIdOnEmptyProfilePage("999")
        composeRule.waitUntilLooping(10_000) { store.axieById == AxieByIdResource.NotFoundError }

        tap(text(R.string.HomeEmptyProfile_AxieInputContinue))
        // waitForIdle settles the UI, so the asserts below read it synchronously after Continue.
        composeRule.waitForIdle()
        assertTrue(showing(text(R.string.HomeEmptyProfile_Title)))
        assertTrue(store.linkedProfile is ProfileState.Empty)
        // await resolves the repository call to a Result. getOrThrow fails the test if the backend
        // call failed rather than returned no wallets.
        assertEquals(emptyList<String>(), await { profileRepository.getLinkedWallets() }.getOrThrow().map { it.ronin })

        // The help link opens the sheet telling where to find an Axie ID; back closes it
        tap(text(R.string.HomeEmptyProfile_AxieInputHelp))
        // displayed instead of showing: a closed sheet can stay composed, so only an on-screen
        // node proves it is open.
        composeRule.waitUntilLooping(10_000) { displayed(text(R.string.HomeEmptyProfile_AxieInputHelp_OpenAxieStep)) }
        // Back is dispatched on the UI thread, where the back-press dispatcher runs its callbacks.
        composeRule.runOnUiThread { composeRule.activity.onBackPressedDispatcher.onBackPressed() }
        // Waits until the help step leaves the screen. The node may still exist off screen, which
        // showing would count.
        composeRule.waitUntilLooping(10_000) { !displayed(text(R.string.HomeEmptyProfile_AxieInputHelp_OpenAxieStep)) }
        // Closing the sheet must leave the empty profile page in place, not navigate back past it.
        assertTrue(showing(text(R.string.HomeEmptyProfile_Title)))

        // With the backend unreachable the lookup fails otherwise, and Continue opens the API-down sheet
        backend.stop()
        // With the backend stopped, the same AXIE that loaded before now fails. The store reports
        // UnknownError rather than NotFoundError.
        composeRule.onNode(hasSetTextAction()).performTextReplacement(AXIE)
        composeRule.waitUntilLooping(10_000) { store.axieById == AxieByIdResource.UnknownError }
        tap(text(R.string.HomeEmptyProfile_AxieInputContinue))
        // Continue on an unknown error opens the API-error sheet, checked on screen for the same
        // reason as the help sheet.
        composeRule.waitUntilLooping(10_000) { displayed(text(R.string.HomeEmptyProfile_APIError_Title)) }
    }

    @Test
    fun aLinkTheBackendRefusesEndsInTheLinkError() {
        // The profile service answers 404 to every call, while the axie and player lookups work.
        val refusing = ProfileRepository(
            ProfileRemoteDataSource(ProfileServices("https://api.vendor.example/game-apis/none", client), PlayerServices(GAME_API, client))
        )
        // Records only the two link outcome actions, in the order the store delivers them.
        val outcomes = mutableListOf<EmptyProfileAction>()
        // A store for the empty profile alone, with a reducer that records outcomes and then
        // defers to the real one. State evolves exactly as in production.
        val store = Store(
            EmptyProfileState(),
            Reducer<EmptyProfileState, EmptyProfileAction, EmptyProfileEnvironment> { state, action, environment ->
                if (action is EmptyProfileAction.LinkWalletSucceeded || action == EmptyProfileAction.LinkWalletFailed) {
                    // Locked here and wherever the test reads the list, so adds and reads never
                    // overlap.
                    synchronized(outcomes) { outcomes += action }
                }
                // Delegation comes after recording, so the real reducer's effects for the action
                // still run.
                EmptyProfileState.reducer.run(state, action, environment)
            },
            EmptyProfileEnvironment.production(
                AxieRepository(AxieRemoteDataSource(AxieServices(GAME_API, client))),
                PlayerRepository(PlayerRemoteDataSource(PlayerServices(GAME_API, client))),
                refusing,
                tracker,
            ),
        )
        // Sent straight to the store, without the UI field, so the lookup starts at once.
        store.send(EmptyProfileAction.ChangeAxieIdInput(AXIE))
        // The link needs a loaded axie, so the test waits for Loaded before asking to link.
        awaitLooping(10_000) { store.currentState.axieById is AxieByIdResource.Loaded }

        // Linking goes through refusing, whose profile service answers 404.
        store.send(EmptyProfileAction.LinkWalletToProfile)
        // Waits for the first outcome only. The assert below also rules out a success recorded
        // alongside it.
        awaitLooping(10_000) { synchronized(outcomes) { outcomes.isNotEmpty() } }
        // Exactly one outcome, LinkWalletFailed, so the refused link never produced a
        // LinkWalletSucceeded.
        assertEquals(listOf(EmptyProfileAction.LinkWalletFailed), synchronized(outcomes) { outcomes.toList() })
    }

    @Test
    fun aLinkedWalletFetchThatFailsOnceIsRetriedAndShowsTheFilledProfile() {
        // Links OWNER on the backend first, so the retried fetch has a wallet to return.
        await { profileRepository.linkWalletAddress(OWNER) }
        // Counts lookups: call 0 fails and later ones reach the backend.
        var calls = 0
        // The first lookup returns Result.failure with an IOException, and later ones call the
        // real repository.
        val flaky = profileEnvironment {
            Effect.suspendedResult { if (calls++ == 0) Result.failure(IOException("offline")) else profileRepository.getLinkedWallets() }
        }
        // Starts in Loading with only the profile reducer. FetchLinkedWallet alone drives it from
        // there.
        val store = Store<ProfileState, ProfileAction, ProfileEnvironment>(ProfileState.Loading(), ProfileState.reducer, flaky)
        store.send(ProfileAction.FetchLinkedWallet)
        // Waits for any state other than Loading. The assert then checks which one it settled in.
        awaitLooping(10_000) { store.currentState !is ProfileState.Loading }
        // The safe cast gives null when the state is not Filled, so the assert fails on the value
        // instead of throwing a ClassCastException.
        assertEquals(OWNER, (store.currentState as? ProfileState.Filled)?.state?.playerInfo?.walletAddress)
    }

    @Test
    fun aRefreshWhileAPageLoadsKeepsOnlyTheReloadedPage() {
        // Each page request waits to be released; started counts those under way, finished those that completed or were cancelled
        val filled = profileEnvironment.filledProfileEnvironment
        // One release per expected getMatches call, indexed by call order. The test expects
        // exactly two calls, the page load and the refresh.
        val releases = List(2) { CompletableDeferred<Unit>() }
        // Each call's backend answer, keyed by call index, so the reloaded page can be compared
        // with the state.
        val answers = mutableMapOf<Int, Pair<List<Match>, MatchesSummary>>()
        // Incremented inside the await block, before the call waits for its release.
        val started = AtomicInteger()
        // Incremented by doOnAfterFinally, whether the effect completes or is cancelled.
        val finished = AtomicInteger()
        // Read and bumped when getMatches builds the effect, not when the effect runs.
        var calls = 0
        // Delegates every member to the real filled environment except getMatches, which is gated
        // on a release.
        val environment = object : MatchesListEnvironment by filled {
            override fun getMatches(wallet: String, page: Int, pageSize: Int): Effect<Pair<List<Match>, MatchesSummary>> {
                // For example, LoadNextPage gets call 0 and waits on releases[0]; RefreshList then
                // gets call 1 and waits on releases[1].
                val call = calls++
                return Effect.await { started.incrementAndGet(); releases[call].await() }
                    .flatMap { filled.getMatches(wallet, page, pageSize) }
                    .map { synchronized(answers) { answers[call] = it }; it }
                    .doOnAfterFinally { finished.incrementAndGet() }
                    .eraseToEffect()
            }
        }
        // A match list for OWNER with a report state; the arguments after the wallet are passed as
        // given.
        val store = Store(
            MatchesListState(OWNER, PlayerPerformanceReportState(OWNER, true, "Galtezo", 0f)),
            MatchesListState.reducer,
            environment,
        )
        // Becomes call 0. The wait below makes sure its request is already parked on its release.
        store.send(MatchesListAction.LoadNextPage)
        // Without this wait, the refresh could start before the page load and the two would not
        // overlap.
        awaitLooping(10_000) { started.get() == 1 }
        // Sent while call 0 is still waiting, so the refresh becomes call 1.
        store.send(MatchesListAction.RefreshList)
        // Both are released together. Only the store's handling decides which answer ends up in
        // its state.
        releases.forEach { it.complete(Unit) }
        // Both effects must be finished, by completing or being cancelled, and loading must have
        // stopped, before the state is checked.
        awaitLooping(10_000) { finished.get() == 2 && !store.currentState.paginationState.isLoading }
        // Runs any work still queued on the main looper, so results delivered on mainScheduler
        // reach currentState.
        shadowOf(Looper.getMainLooper()).idle()

        // getValue throws if call 1 never recorded an answer.
        val reloaded = synchronized(answers) { answers.getValue(1) }
        // Seven is the backend's full list for OWNER, six arena matches and one adventure, held
        // once rather than added on top of call 0's page.
        assertEquals(7, store.currentState.matches.size)
        // The summary must come from the reloaded answer, not from the first page.
        assertEquals(reloaded.second, store.currentState.matchesSummary)
    }

    /**
     * True only if at least one matching node is on screen. A composed but off-screen node does
     * not count.
     */
    private fun displayed(text: String) = composeRule.onAllNodesWithText(text).run {
        fetchSemanticsNodes().indices.any { get(it).isDisplayed() }
    }

    /** The star of the row (the clickable one) that shows [name]. */
    private fun starOf(name: String) =
        composeRule.onNode(hasClickAction() and hasAnyAncestor(hasClickAction() and hasAnyDescendant(hasText(name))), useUnmergedTree = true)

    /**
     * The search result gets starred, opened, found again among recent searches, and finally
     * removed from favourites on the list.
     */
    @Test
    fun aPlayerFoundOnTheSearchPageIsStarredAndRemovedFromTheFavouritesThroughTheConfirmDialog() {
        val store = showHome()
        // loadingState is compared by name, so the test waits until it reads LOADED.
        composeRule.waitUntilLooping(10_000) { store.currentState.loadingState.name == "LOADED" }
        tap("Search player")
        waitFor(text(R.string.SearchPlayer_Help))

        // An unknown Axie ID finds nobody
        composeRule.onNode(hasSetTextAction()).performTextInput("999")
        // Waits for the search error shown when an ID matches nobody.
        waitFor(text(R.string.SearchPlayer_SearchError))

        // Replacing the text starts a new search for AXIE, whose owner shows as Galtezo.
        composeRule.onNode(hasSetTextAction()).performTextReplacement(AXIE)
        waitFor("Galtezo")
        // starOf targets the clickable star inside the row showing Galtezo, not the row itself.
        starOf("Galtezo").performClick()
        // Polled because the store stores the favourite without waiting for the backend.
        awaitBackend { profileRepository.getFavoritePlayers().getOrThrow().map { it.walletAddress } == listOf(OWNER) }

        // The result opens the player's profile
        tap("Galtezo")
        // 2410 is the player's points figure on the overview, the same one the overview test
        // checks.
        composeRule.waitUntilLooping(10_000) { showing(text(R.string.HomeFilledProfile_Tab_Overview)) && showing("2410") }
        composeRule.runOnUiThread { composeRule.activity.onBackPressedDispatcher.onBackPressed() }
        // Back from the profile returns to the search page, not to the list.
        waitFor(text(R.string.SearchPlayer_Header))

        // A new search keeps the last result among the recent searches, which open the profile too
        composeRule.onNode(hasSetTextAction()).performTextClearance()
        // The recent entry reads as the OwnerOf prefix followed directly by AXIE.
        composeRule.waitUntilLooping(10_000) { showing(text(R.string.SearchPlayer_RecentSearches)) && showing(text(R.string.SearchPlayer_RecentSearches_OwnerOf) + AXIE) }
        tap("Galtezo")
        composeRule.waitUntilLooping(10_000) { showing(text(R.string.HomeFilledProfile_Tab_Overview)) && showing("2410") }
        composeRule.runOnUiThread { composeRule.activity.onBackPressedDispatcher.onBackPressed() }
        // Back again returns to the search page, now showing its recent searches.
        waitFor(text(R.string.SearchPlayer_RecentSearches))

        // Back on the list, the favourite shows with its points; its star asks before removing it
        composeRule.runOnUiThread { composeRule.activity.onBackPressedDispatcher.onBackPressed() }
        // The list needs both the name and the points before the star is used again.
        composeRule.waitUntilLooping(10_000) { showing("Galtezo") && showing("2410") }
        // For a player already in favourites, the star opens a confirmation instead of removing at
        // once.
        starOf("Galtezo").performClick()
        waitFor("Remove From Favorites")
        tap("Remove")
        // After removal the list shows its empty message. The backend is then polled separately
        // below.
        composeRule.waitUntilLooping(10_000) { showing(text(R.string.PlayerList_List_Empty)) }
        awaitBackend { profileRepository.getFavoritePlayers().getOrThrow().isEmpty() }
    }

    /** Home with the owner's wallet linked, showing the filled profile opened from its header. */
    private fun showLinkedProfile(): Store<PlayerListState, PlayerListAction> {
        // OWNER is linked before showHome, so the initial linked-wallet fetch finds it.
        await { profileRepository.linkWalletAddress(OWNER) }
        val store = showHome()
        // Galtezo shows in the list header once the linked profile has loaded.
        waitFor("Galtezo")
        // Tapping the header name opens the filled profile page.
        tap("Galtezo")
        waitFor(text(R.string.HomeFilledProfile_Tab_Overview))
        return store
    }

    @Test
    fun theListHeaderCopiesTheWalletAndUnlinksTheProfileThroughItsDialog() {
        // Linked before showHome, so the header shows OWNER's wallet row.
        await { profileRepository.linkWalletAddress(OWNER) }
        val store = showHome()
        waitFor("Galtezo")
        // The header's buttons, in order: unlink, then copy
        val buttons = composeRule.onAllNodes(
            hasClickAction() and hasAnySibling(hasText(OWNER.takeLast(4))) and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button),
            useUnmergedTree = true,
        )
        // Index 1 is the copy button, given the order the header lays out its buttons.
        buttons[1].performClick()
        waitFor(text(R.string.HomeFilledProfile_CopiedToClipboardFeedback))
        // clipboardText reads the first item of the primary clip, or null when there is no clip.
        assertEquals(OWNER, clipboardText())

        // Index 0 is the unlink button, which asks through the Unlink Account dialog first.
        buttons[0].performClick()
        waitFor("Unlink Account")
        tap("Unlink")
        // Waits for the header to return to the add-profile entry after the unlink.
        composeRule.waitUntilLooping(10_000) { showing(text(R.string.HomeEmptyProfile_Header_AddProfile_Title)) }
        assertTrue(store.linkedProfile is ProfileState.Empty)
        // Polled because the state turns Empty before the backend is known to hold no link.
        awaitBackend { profileRepository.getLinkedWallets().getOrThrow().isEmpty() }
    }

    @Test
    fun theOverviewShowsThePlayersPointsAndSlpSummary() {
        // Opens the filled profile through the header, as the other overview tests do.
        showLinkedProfile()
        composeRule.waitUntilLooping(10_000) { showing(text(R.string.HomeFilledProfile_SLPGains_Today)) }
        // 2410 is the player's points and #1,204 the rank, both as the overview formats them.
        assertTrue(showing("2410"))
        assertTrue(showing("#1,204"))
        // Three daily snapshots, 44 SLP gained each day: today, the average and last week's average
        // (no snapshot lies more than 24 hours before the latest gain, so no yesterday), at the
        // price feed's 0.0042 USD
        assertEquals(3, composeRule.onAllNodesWithText("44").fetchSemanticsNodes().size)
        // 44 SLP × 0.0042 USD = 0.1848, shown rounded to $0.18 in each of the three places that
        // show 44.
        assertEquals(3, composeRule.onAllNodesWithText("\$0.18").fetchSemanticsNodes().size)
        // With no snapshot more than 24 hours before the latest gain, the overview leaves out the
        // yesterday figure.
        assertFalse(showing(text(R.string.HomeFilledProfile_SLPGains_Yesterday)))
        tap(text(R.string.HomeFilledProfile_SLPClaims_Title))
        // Waits up to 5 000 ms for the claims tab to show 300 as unclaimed.
        composeRule.waitUntilLooping(5_000) { showing(text(R.string.HomeFilledProfile_SLPClaims_Unclaimed)) && showing("300") }

        // The wallet's copy button puts the address on the clipboard and tells so
        composeRule.onNode(hasClickAction() and hasAnySibling(hasText(OWNER.takeLast(4))) and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button))
            .performClick()
        // The copy button reports the copy through this feedback text.
        waitFor(text(R.string.HomeFilledProfile_CopiedToClipboardFeedback))
        assertEquals(OWNER, clipboardText())
    }

    /**
     * Null when the clipboard holds no clip or its first item has no text.
     */
    private fun clipboardText() =
        (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip?.getItemAt(0)?.text?.toString()

    @Test
    fun theOwnGuildIsRemovedThroughTheConfirmDialogAndAnotherAddedFromTheGuildSearch() {
        showLinkedProfile()
        // The profile of the linked OWNER shows its guild, Galtezo Guild.
        waitFor("Galtezo Guild")
        // Tapping the owner's own guild opens the remove dialog, not the guild page.
        tap("Galtezo Guild")
        // The dialog title is the resource string formatted with the guild name.
        waitFor(context.getString(R.string.GuildSearch_RemoveDialog_Title, "Galtezo Guild"))
        tap(text(R.string.GuildSearch_RemoveDialog_Confirm))
        // The profile, reloaded from the backend, has no guild and offers the guild search
        composeRule.waitUntilLooping(10_000) { showing(text(R.string.GuildSearch_TopBar)) && !showing("Galtezo Guild") }

        // With no guild, the profile offers the guild search under this title.
        tap(text(R.string.GuildSearch_TopBar))
        waitFor("Search for your guild")
        // A partial name is enough to find Lunacian Lions.
        composeRule.onNode(hasSetTextAction()).performTextInput("lion")
        waitFor("Lunacian Lions")
        tap("Lunacian Lions")
        // Picking a result asks for confirmation, titled with the guild's name.
        waitFor(context.getString(R.string.GuildSearch_ConfirmDialog_Title, "Lunacian Lions"))
        tap("Confirm")
        // Back on the profile, which shows the new guild
        composeRule.waitUntilLooping(10_000) { showing(text(R.string.HomeFilledProfile_Tab_Overview)) && showing("Lunacian Lions") }
        // After the confirmation the search page is gone, and the profile shows the new guild.
        assertFalse(showing("Search for your guild"))
    }

    @Test
    fun anAxieOfTheOverviewOpensItsDetail() {
        showLinkedProfile()
        // Shellfish is an axie the overview lists for OWNER.
        waitFor("Shellfish")
        tap("Shellfish")
        // The detail page loads the axie's parts and its owner
        composeRule.waitUntilLooping(10_000) { showing(text(R.string.AxieDetail_BodyParts_Title)) && showing("Piranha") }
        assertTrue(showing(text(R.string.AxieDetail_About_Owner)))
        // Galtezo shows as the axie's owner.
        assertTrue(showing("Galtezo"))
    }

    @Test
    fun theMatchHistoryFilterSheetKeepsOnlyArenaMatches() {
        showLinkedProfile()
        // Switches the profile to its match statistics tab.
        tap(text(R.string.HomeFilledProfile_Tab_MatchStats))
        // Six arena matches on one day, one adventure the day before, each day headed by the
        // time elapsed of its first match (and the day's wins, losses and draws)
        composeRule.waitUntilLooping(10_000) { showing("6h") && showing("3W") }
        // The match list is picked as the scrollable node that is vertical and holds a Replay
        // item.
        val matches = composeRule.onNode(hasScrollToIndexAction() and hasAnyDescendant(hasText("Replay")) and verticalList)
        // Scrolling to the 1d header shows the adventure day is present before filtering.
        matches.performScrollToNode(hasText("1d"))
        // Back to the top, so the filter button can be reached.
        matches.performScrollToIndex(0)

        tap(text(R.string.MatchList_Filter_AllMatches))
        // The sheet's title is shown in upper case, so it is matched in that form.
        waitFor(text(R.string.MatchList_MatchFilter_Title).uppercase())
        // Several nodes carry the Arena text; the first clickable one is the sheet's option.
        composeRule.onAllNodesWithText(text(R.string.MatchList_Summary_Arena)).filter(hasClickAction()).onFirst().performClick()
        // The filter button shows the filter; the adventure's day is gone
        // (the hidden sheet stays composed below the screen)
        composeRule.waitUntilLooping(10_000) {
            // The wait ends when no All matches node is on screen, meaning the button now shows
            // the chosen filter.
            composeRule.onAllNodesWithText(text(R.string.MatchList_Filter_AllMatches)).run {
                fetchSemanticsNodes().indices.none { get(it).isDisplayed() }
            }
        }
        // The adventure's 1d header can no longer be scrolled to, so the scroll throws.
        assertTrue(runCatching { matches.performScrollToNode(hasText("1d")) }.isFailure)
        assertTrue(showing("Victory"))

        // A match's replay button opens its replay link
        // (clicked through its action: the list lies partly under the profile's header)
        composeRule.onAllNodesWithText(text(R.string.MatchList_Match_ReplayButton)).onFirst().performSemanticsAction(SemanticsActions.OnClick)
        // The started intent is read from the activity's shadow. It is null if the button started
        // nothing, and the next line then throws.
        val opened = shadowOf(composeRule.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        // For example, backend.url + "/replays/m-3" matches: the regex takes the escaped prefix
        // followed by a single digit from 1 to 6, one per arena match.
        assertTrue(opened.dataString!!.matches(Regex(Regex.escape("${backend.url}/replays/m-") + "[1-6]")))
    }

    /**
     * Matches nodes that define a vertical scroll range, which separates vertical lists from
     * horizontal scrollers.
     */
    private val verticalList = SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange)

    /**
     * The fixed Axie ID and wallet that the backend's data ties together.
     */
    private companion object {
        const val AXIE = "7588523"
        // OWNER is the wallet the backend reports for AXIE. Its last four characters label the
        // wallet rows the copy and unlink buttons sit beside.
        const val OWNER = "ronin:1a2b3c4d5e6f708192a3b4c5d6e7f80910a1b2c3"
    }
}
