package app.galtezo.axie.infinity.sections.cards

import android.os.Looper
import app.galtezo.axie.infinity.FileReaderAndroid
import app.galtezo.axie.infinity.FileReaderOriginAndroid
import app.galtezo.axie.infinity.common.axieCard.data.DefaultAxieCardRepository
import app.galtezo.axie.infinity.common.axieCard.data.DefaultAxieOriginCardRepository
import app.galtezo.axie.infinity.common.axieCard.data.local.AxieCardLocalDataSource
import app.galtezo.axie.infinity.common.axieCard.data.local.AxieOriginCardLocalDataSource
import app.galtezo.axie.infinity.common.axieCard.data.remote.AxieCardRemoteDataSource
import app.galtezo.axie.infinity.common.axieCard.data.remote.AxieCardServices
import app.galtezo.axie.infinity.common.axieCard.data.remote.AxieOriginCardRemoteDataSource
import app.galtezo.axie.infinity.common.cardlist.domain.ClassCardFilter
import app.galtezo.axie.infinity.common.cardlist.domain.TypeOriginCardFilter
import app.galtezo.axie.infinity.common.cardlist.mvi.CardListAction
import app.galtezo.axie.infinity.common.cardlist.mvi.CardListEnvironment
import app.galtezo.axie.infinity.common.cardlist.mvi.CardListResource
import app.galtezo.axie.infinity.common.cardlist.mvi.CardListState
import app.galtezo.axie.infinity.common.cardlist.mvi.OriginCardListAction
import app.galtezo.axie.infinity.common.cardlist.mvi.OriginCardListEnvironment
import app.galtezo.axie.infinity.common.cardlist.mvi.OriginCardListResource
import app.galtezo.axie.infinity.common.cardlist.mvi.OriginCardListState
import app.galtezo.axie.infinity.common.cardlist.mvi.production
import app.galtezo.axie.infinity.common.cardlist.mvi.reducer
import app.galtezo.axie.infinity.common.resources.AppLanguage
import app.galtezo.backend.StandInBackend
import com.badoo.reaktive.observable.subscribe
import com.galtezo.mgframework.architecture.Store
import com.galtezo.mgframework.meta.remote.FirebaseAuthTokenManager
import com.galtezo.mgframework.meta.remote.GaltezoBackendAuthTokenManager
import com.galtezo.mgframework.meta.remote.ServerBuilder
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CardGalleryStoreTest {
    private lateinit var backend: StandInBackend
    private val context get() = RuntimeEnvironment.getApplication()
    private val json = Json { ignoreUnknownKeys = true }

    @Before
    fun setUp() {
        backend = StandInBackend.start()
        Firebase.auth.signInAnonymously()
    }

    @After
    fun tearDown() = backend.stop()

    private fun services() = AxieCardServices(
        "${backend.url}/game-apis/axie",
        ServerBuilder.getClient(GaltezoBackendAuthTokenManager(FirebaseAuthTokenManager()), "en"),
    )

    private fun awaitUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun classicGalleryShowsLocalThenRemoteCardsAndKeepsOnlyTheSearchedCardsOfTheClass() {
        val repository = DefaultAxieCardRepository(
            AxieCardLocalDataSource(json, FileReaderAndroid(context, AppLanguage.English)),
            AxieCardRemoteDataSource(services()),
        )
        val store = Store(CardListState(), CardListState.reducer, CardListEnvironment.production(repository))
        val shownTotals = mutableListOf<Int>()
        store.state.subscribe { state ->
            (state.cardList as? CardListResource.Loaded)?.let { synchronized(shownTotals) { shownTotals += it.allCards.size } }
        }

        store.send(CardListAction.LoadCardList)
        awaitUntil { synchronized(shownTotals) { shownTotals.lastOrNull() == 12 } }
        // 11 cards in res/raw/axie_data.json first, then the 12 of GET /v1/cards.
        assertEquals(listOf(11, 12), synchronized(shownTotals) { shownTotals.distinct() })

        val classes = store.currentState.cardFilters.axieClass
        store.send(CardListAction.FilterUpdated(classes.selectFilter(classes.filters.first { it.cardFilter == ClassCardFilter.Plant })))
        store.send(CardListAction.ChangeQuery("guard"))

        fun shownSkills() = (store.currentState.cardList as CardListResource.Loaded).filteredCards.map { it.skillName }
        // Of the remote Plant cards only Prickly Guard has "guard" in its skill or part name.
        awaitUntil { shownSkills() == listOf("Prickly Guard") }
        assertEquals(12, store.currentState.totalCardCount)
    }

    @Test
    fun originGalleryFilteredByCardTypeKeepsOnlyThatType() {
        val repository = DefaultAxieOriginCardRepository(
            AxieOriginCardRemoteDataSource(services()),
            AxieOriginCardLocalDataSource(json, FileReaderOriginAndroid(context)),
        )
        val store = Store(OriginCardListState(), OriginCardListState.reducer, OriginCardListEnvironment.production(repository))
        fun loaded() = store.currentState.cardList as? OriginCardListResource.Loaded

        store.send(OriginCardListAction.LoadCardList)
        awaitUntil { loaded()?.allCards?.size == 4 }

        val types = store.currentState.cardFilters.attackTypes
        store.send(OriginCardListAction.FilterUpdated(types.selectFilter(types.filters.first { it.cardFilter == TypeOriginCardFilter.Power })))

        // The remote origin cards tagged power: only Ant Call ("power,innate").
        awaitUntil { loaded()?.filteredCards?.map { it.cardName } == listOf("Ant Call") }
        assertEquals(1, store.currentState.cardFilters.attackTypes.selectedQuantity)
    }
}
