package app.galtezo.axie.infinity.sections.home

import app.galtezo.axie.infinity.StandInBackendTest
import app.galtezo.axie.infinity.common.axie.data.AxieRepository
import app.galtezo.axie.infinity.common.axie.data.remote.AxieRemoteDataSource
import app.galtezo.axie.infinity.common.axie.data.remote.AxieServices
import app.galtezo.axie.infinity.common.guild.data.AxieGuildRepository
import app.galtezo.axie.infinity.common.guild.data.remote.AxieGuildRemoteDataSource
import app.galtezo.axie.infinity.common.guild.data.remote.AxieGuildServices
import app.galtezo.axie.infinity.common.matches.MatchType
import app.galtezo.axie.infinity.common.matches.MatchTypeFilter
import app.galtezo.axie.infinity.common.matches.data.MatchesRepository
import app.galtezo.axie.infinity.common.matches.data.remote.MatchesRemoteDataSource
import app.galtezo.axie.infinity.common.matches.data.remote.MatchesServices
import app.galtezo.axie.infinity.common.matchesList.MatchesListAction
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
import app.galtezo.axie.infinity.common.profile.domain.AxieDetailAction
import app.galtezo.axie.infinity.common.profile.domain.AxieDetailState
import app.galtezo.axie.infinity.common.profile.domain.EmptyProfileAction
import app.galtezo.axie.infinity.common.profile.domain.EmptyProfileEnvironment
import app.galtezo.axie.infinity.common.profile.domain.FilledProfileAction
import app.galtezo.axie.infinity.common.profile.domain.FilledProfileEnvironment
import app.galtezo.axie.infinity.common.profile.domain.FilledProfileState
import app.galtezo.axie.infinity.common.profile.domain.ProfileAction
import app.galtezo.axie.infinity.common.profile.domain.ProfileEnvironment
import app.galtezo.axie.infinity.common.profile.domain.ProfileOverviewAction
import app.galtezo.axie.infinity.common.profile.domain.ProfileState
import app.galtezo.axie.infinity.common.profile.domain.production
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
import app.galtezo.axie.infinity.common.utils.Resource
import com.badoo.reaktive.scheduler.ioScheduler
import com.badoo.reaktive.scheduler.mainScheduler
import com.galtezo.mgframework.architecture.Effect
import com.galtezo.mgframework.architecture.Store
import com.galtezo.mgframework.meta.analytics.core.RootAnalyticsProvider
import com.russhwolf.settings.coroutines.toFlowSettings
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The Home tab's jobs through its player-list store, built as MainModule wires it, against the
 * stand-in backend. The pages themselves are not in the build yet (they reach the settings, guild
 * search and performance-report pages), so each job is driven by the actions its page sends.
 */
@RunWith(RobolectricTestRunner::class)
class HomeTest : StandInBackendTest() {
    private val tracker = RootAnalyticsProvider(emptyList())
    private val profileRepository by lazy {
        ProfileRepository(ProfileRemoteDataSource(ProfileServices(GAME_API, client), PlayerServices(GAME_API, client)))
    }
    private val miscSettings = MiscellaneousSettingsManager(FakeSettings().toFlowSettings())

    private val profileEnvironment by lazy {
        val playerRepository = PlayerRepository(PlayerRemoteDataSource(PlayerServices(GAME_API, client)))
        val axieRepository = AxieRepository(AxieRemoteDataSource(AxieServices(GAME_API, client)))
        val appRatings = AppRatingEnvironment.production(
            tracker,
            AppRatingsManager(AppRatingsSettingsManager(FakeSettings().toFlowSettings(), Json)),
        )
        val share = ShareEnvironment.production(
            ioScheduler, mainScheduler, ShareRepository(ShareRemoteDataSource(ShareServices(GAME_API, client))), tracker,
        )
        ProfileEnvironment(
            emptyProfileEnvironment = EmptyProfileEnvironment.production(axieRepository, playerRepository, profileRepository, tracker),
            filledProfileEnvironment = FilledProfileEnvironment.production(
                ioScheduler, mainScheduler, playerRepository, axieRepository,
                MatchesRepository(MatchesRemoteDataSource(MatchesServices(GAME_API, client))),
                AxieGuildRepository(AxieGuildRemoteDataSource(AxieGuildServices(GAME_API, client))),
                DefaultPlayerPerformanceRepository(PlayerPerformanceRemoteDataSource(PlayerPerformanceServices(GAME_API, client))),
                CurrencyRemoteDatasource(client), tracker, appRatings, share,
            ),
            getLinkedWallets = { Effect.suspendedResult { profileRepository.getLinkedWallets() } },
            unlinkWalletToProfile = profileRepository::unlinkWalletAddress,
            finishLinkProfileOnboarding = { miscSettings.setHasLinkedProfileOnce(true) },
            analyticsTracker = tracker,
        )
    }

    private fun homeStore() = Store(
        PlayerListState(),
        PlayerListState.reducer,
        PlayerListEnvironment.production(profileEnvironment, profileRepository, tracker),
    )

    private val Store<PlayerListState, PlayerListAction>.linkedProfile get() = currentState.linkedProfileState

    private fun Store<PlayerListState, PlayerListAction>.sendEmpty(action: EmptyProfileAction) =
        send(PlayerListAction.LinkedProfile(ProfileAction.EmptyProfile(action)))

    private fun Store<PlayerListState, PlayerListAction>.sendFilled(action: FilledProfileAction) =
        send(PlayerListAction.LinkedProfile(ProfileAction.FilledProfile(action)))

    /** Opens Home with no linked wallet and types the Axie ID into the empty profile's field. */
    private fun Store<PlayerListState, PlayerListAction>.typeAxieIdOnEmptyProfile(axieId: String) {
        send(PlayerListAction.LinkedProfile(ProfileAction.FetchLinkedWallet))
        awaitUntil { linkedProfile is ProfileState.Empty }
        sendEmpty(EmptyProfileAction.ChangeAxieIdInput(axieId))
    }

    private fun linkedStore(): Store<PlayerListState, PlayerListAction> = homeStore().apply {
        typeAxieIdOnEmptyProfile(AXIE)
        awaitUntil { (linkedProfile as? ProfileState.Empty)?.state?.axieById is AxieByIdResource.Loaded }
        sendEmpty(EmptyProfileAction.LinkWalletToProfile)
        awaitUntil { linkedProfile is ProfileState.Filled }
    }

    /** Asks the backend until it answers as expected: the store stores favourites without waiting. */
    private fun awaitBackend(condition: suspend () -> Boolean) = await { while (!condition()) delay(20) }

    private val Store<PlayerListState, PlayerListAction>.filled: FilledProfileState
        get() = (linkedProfile as ProfileState.Filled).state

    @Test
    fun linkingAProfileByAxieIdFillsTheProfileWithItsOwner() {
        val store = linkedStore()

        assertEquals("Galtezo", store.filled.playerInfo.name)
        assertEquals(OWNER, store.filled.playerInfo.walletAddress)
        assertTrue(store.filled.itsMyself)
        // The link is kept by the backend: a new Home finds the wallet and fills the profile.
        assertEquals(listOf(OWNER), await { profileRepository.getLinkedWallets() }.getOrThrow().map { it.ronin })
        assertTrue(runBlocking { miscSettings.getHasLinkedProfileOnce() })
        val reopened = homeStore()
        reopened.send(PlayerListAction.LinkedProfile(ProfileAction.FetchLinkedWallet))
        awaitUntil { (reopened.linkedProfile as? ProfileState.Filled)?.state?.playerInfo?.name == "Galtezo" }
    }

    @Test
    fun anUnknownAxieIdShowsTheNotFoundError() {
        val store = homeStore()
        store.typeAxieIdOnEmptyProfile("999")

        awaitUntil { (store.linkedProfile as? ProfileState.Empty)?.state?.axieById == AxieByIdResource.NotFoundError }
        // Linking with nothing found leaves the profile empty and links nothing.
        store.sendEmpty(EmptyProfileAction.LinkWalletToProfile)
        assertTrue(store.linkedProfile is ProfileState.Empty)
        assertEquals(emptyList<String>(), await { profileRepository.getLinkedWallets() }.getOrThrow().map { it.ronin })
    }

    @Test
    fun aPlayerFoundBySearchIsFavouritedAndRemovedAgain() {
        val store = homeStore()
        store.send(PlayerListAction.SearchInputChanged(AXIE))
        awaitUntil { store.currentState.favoritedSearchResult is Resource.Loaded }
        val found = (store.currentState.favoritedSearchResult as Resource.Loaded).data
        assertEquals(OWNER, found.axieInfo.owner)
        assertEquals(false, found.isOwnerFavorited)

        // The search result's star sends AddToFavorites with the owner and the owner's name.
        store.send(PlayerListAction.AddToFavorites(found.axieInfo.owner, found.axieInfo.ownerName))
        awaitUntil { store.currentState.favoritePlayers.singleOrNull()?.mmr == 2410 }
        assertEquals(true, (store.currentState.favoritedSearchResult as Resource.Loaded).data.isOwnerFavorited)
        awaitBackend { profileRepository.getFavoritePlayers().getOrThrow().map { it.walletAddress } == listOf(OWNER) }

        // Confirming the remove dialog sends RemoveFromFavorites with the held player's wallet.
        store.send(PlayerListAction.RemoveFromFavorites(store.currentState.favoritePlayers.single().walletAddress))
        assertEquals(emptyList<Any>(), store.currentState.favoritePlayers)
        awaitBackend { profileRepository.getFavoritePlayers().getOrThrow().isEmpty() }
        store.send(PlayerListAction.FetchFavoriteList)
        awaitUntil { store.currentState.loadingState.name == "LOADED" }
        assertEquals(emptyList<Any>(), store.currentState.favoritePlayers)
    }

    @Test
    fun theOverviewShowsThePlayersPointsAndSlpSummary() {
        val store = linkedStore()
        awaitUntil { store.filled.overviewState.slpSummary is Resource.Loaded }

        val player = store.filled.playerInfo
        assertEquals(2410, player.mmr)
        assertEquals(1204, player.rank)
        val summary = (store.filled.overviewState.slpSummary as Resource.Loaded).data
        // Three daily snapshots, 44 SLP gained each day; no snapshot lies more than 24 hours before
        // the latest gain, so there is no figure for the day before.
        assertEquals(44, summary.last24h)
        assertEquals(null, summary.yesterday)
        assertEquals(44, summary.average)
        assertEquals(300, summary.unclaimed)
    }

    @Test
    fun anAxieOfTheOverviewOpensItsDetail() {
        val store = linkedStore()
        awaitUntil { store.filled.overviewState.axies is Resource.Loaded }
        val axies = (store.filled.overviewState.axies as Resource.Loaded).data
        assertTrue(axies.any { it.id == AXIE })

        // Tapping the axie's row selects it; its detail page then fetches the details.
        store.sendFilled(FilledProfileAction.ProfileOverview(ProfileOverviewAction.SetAxieDetail(AXIE)))
        assertTrue(store.filled.overviewState.axieDetail is AxieDetailState.Loading)
        store.sendFilled(
            FilledProfileAction.ProfileOverview(ProfileOverviewAction.AxieDetail(AxieDetailAction.FetchAxieDetails))
        )
        awaitUntil { store.filled.overviewState.axieDetail is AxieDetailState.Loaded }
        val detail = store.filled.overviewState.axieDetail as AxieDetailState.Loaded
        assertEquals(AXIE, detail.axieInfo.axieId)
        assertEquals(OWNER, detail.axieOwner.walletAddress)
    }

    @Test
    fun theMatchListGroupsByDayAndTheArenaFilterKeepsOnlyArenaMatches() {
        val store = linkedStore()
        store.sendFilled(FilledProfileAction.MatchesList(MatchesListAction.LoadNextPage))
        awaitUntil { store.filled.matchesState.matches.size == 7 }

        fun matches() = FilledProfileState.matches.get(store.filled)
        // Six arena matches on one day, one adventure the day before; each day is headed by the
        // time elapsed of its first match.
        assertEquals(listOf("6h" to 6, "1d" to 1), matches().matchesByDay.map { (day, list) -> day to list.size })

        store.sendFilled(FilledProfileAction.MatchesList(MatchesListAction.SelectMatchFilter(MatchTypeFilter.ARENA)))
        assertEquals(6, matches().filteredMatches.size)
        assertTrue(matches().filteredMatches.all { it.matchType is MatchType.Arena })
        assertEquals(listOf("6h"), matches().matchesByDay.map { it.first })
    }

    private companion object {
        const val AXIE = "7588523"
        const val OWNER = "ronin:1a2b3c4d5e6f708192a3b4c5d6e7f80910a1b2c3"
    }
}
