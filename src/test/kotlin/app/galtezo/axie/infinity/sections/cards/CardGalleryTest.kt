/*
 * Tests the classic and origin card galleries against the backend that StandInBackendTest
 * provides. Stores are built from a local JSON card file and the remote card services under
 * GAME_API. They are checked both through store state and through the composed list and detail
 * screens. The classic list shows 11 local cards first, then the 12 remote ones. Filters and the
 * search query narrow filteredCards, while allCards and totalCardCount keep the full set. Screens
 * sit in a Voyager Navigator, so a tapped card pushes its detail page.
 */
package app.galtezo.axie.infinity.sections.cards

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import app.galtezo.axie.infinity.registeringActivity
import app.galtezo.axie.infinity.FileReaderAndroid
import app.galtezo.axie.infinity.FileReaderOriginAndroid
import app.galtezo.axie.infinity.StandInBackendTest
import app.galtezo.axie.infinity.common.axie.data.models.AxieClass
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
import app.galtezo.axie.infinity.common.resources.MR
import app.galtezo.axie.infinity.sections.cards.list.CardListContentView
import app.galtezo.axie.infinity.sections.cards.list.OriginCardListContentView
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.Navigator
import com.badoo.reaktive.observable.subscribe
import com.galtezo.mgframework.architecture.Store
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.rules.RuleChain
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CardGalleryTest : StandInBackendTest() {
    private val composeRule = createComposeRule()

    /**
     * The compose rule runs inside the chain from registeringActivity rather than as a rule of its
     * own.
     */
    @get:Rule
    val rules: RuleChain = registeringActivity(ComponentActivity::class.java, composeRule)

    private val context get() = RuntimeEnvironment.getApplication()
    /**
     * ignoreUnknownKeys lets decoding skip JSON fields the card models do not declare, instead of
     * throwing.
     */
    private val json = Json { ignoreUnknownKeys = true }

    /**
     * GAME_API and client come from StandInBackendTest; each call builds new services.
     */
    private fun services() = AxieCardServices(GAME_API, client)

    /**
     * Classic cards come from the English local file and the remote list, merged by
     * DefaultAxieCardRepository.
     */
    private fun classicStore() = Store(
        CardListState(),
        CardListState.reducer,
        CardListEnvironment.production(
            DefaultAxieCardRepository(
                AxieCardLocalDataSource(json, FileReaderAndroid(context, AppLanguage.English)),
                AxieCardRemoteDataSource(services()),
            )
        ),
    )

    private class ClassicGallery(private val store: Store<CardListState, CardListAction>) : Screen {
        @Composable
        override fun Content() = CardListContentView(store)
    }

    /**
     * Shared setup for the UI tests. It returns the store so a test can check state after acting
     * on the screen.
     */
    private fun showClassicGallery(): Store<CardListState, CardListAction> {
        val store = classicStore()
        store.send(CardListAction.LoadCardList)
        // The content view is shown once the list is loaded (the page shows a spinner before).
        awaitUntil { store.currentState.cardList is CardListResource.Loaded }
        composeRule.setContent { Navigator(ClassicGallery(store)) }
        // Swift Bite is one of the remote cards (GET /v1/cards), so the list is the remote one.
        composeRule.waitUntil(15_000) { composeRule.onAllNodesWithText("Swift Bite").fetchSemanticsNodes().isNotEmpty() }
        return store
    }

    @Test
    fun classicGalleryShowsLocalThenRemoteCardsAndKeepsOnlyTheSearchedCardsOfTheClass() {
        val store = classicStore()
        val shownTotals = mutableListOf<Int>()
        // Records the size of every Loaded list the store emits. The list is locked on both sides,
        // because the subscriber and the test's reads can run on different threads.
        store.state.subscribe { state ->
            (state.cardList as? CardListResource.Loaded)?.let { synchronized(shownTotals) { shownTotals += it.allCards.size } }
        }

        store.send(CardListAction.LoadCardList)
        // Waits for the remote 12. distinct then collapses repeated emissions of one size: for
        // example, 11, 11, 12, 12 becomes 11, 12, and that order shows the local list came first.
        awaitUntil { synchronized(shownTotals) { shownTotals.lastOrNull() == 12 } }
        // 11 cards in res/raw/axie_data.json first, then the 12 of GET /v1/cards.
        assertEquals(listOf(11, 12), synchronized(shownTotals) { shownTotals.distinct() })

        val classes = store.currentState.cardFilters.axieClass
        // selectFilter returns the class group with Plant selected, which FilterUpdated sends to
        // the store. first throws if no Plant filter exists.
        store.send(CardListAction.FilterUpdated(classes.selectFilter(classes.filters.first { it.cardFilter == ClassCardFilter.Plant })))
        // The query applies on top of the class filter; both must match.
        store.send(CardListAction.ChangeQuery("guard"))

        fun shownSkills() = (store.currentState.cardList as CardListResource.Loaded).filteredCards.map { it.skillName }
        // Of the remote Plant cards only Prickly Guard has "guard" in its skill or part name.
        awaitUntil { shownSkills() == listOf("Prickly Guard") }
        // The total counts every loaded card, so it stays 12 while only one card is shown.
        assertEquals(12, store.currentState.totalCardCount)
    }

    @Test
    fun effectFiltersAreTheCardsDistinctEffectsAndClearingAllShowsEveryCardAgain() {
        val store = classicStore()
        fun loaded() = store.currentState.cardList as? CardListResource.Loaded
        store.send(CardListAction.LoadCardList)
        // Effect filters are read only after the 12 remote cards have loaded.
        awaitUntil { loaded()?.allCards?.size == 12 }

        val effects = store.currentState.cardFilters.effects
        // The exact order is expected, and this list is alphabetical.
        assertEquals(
            listOf("Critical block", "Disable ability", "Draw card", "First strike", "Gain energy", "Raise damage"),
            effects.filters.map { it.cardFilter.keyword },
        )
        store.send(CardListAction.FilterUpdated(effects.selectFilter(effects.filters.first { it.cardFilter.keyword == "Raise damage" })))
        // Only these four cards carry Raise damage, in this order.
        awaitUntil { loaded()?.filteredCards?.map { it.skillName } == listOf("Heavy Horn", "Nut Throw", "Night Peck", "Tail Slap") }

        store.send(CardListAction.ClearAllFilters)
        awaitUntil { loaded()?.filteredCards?.size == 12 }
        // Clearing empties the selection as well as the filtering: no effect stays selected.
        assertEquals(0, store.currentState.cardFilters.effects.selectedQuantity)
    }

    @Test
    fun spanishReadsTheSpanishCardFile() {
        // getCardList suspends, so runBlocking is used. The Spanish language makes
        // FileReaderAndroid read a different card file.
        val cards = runBlocking { AxieCardLocalDataSource(json, FileReaderAndroid(context, AppLanguage.Spanish)).getCardList() }
        assertEquals("Huida Veloz", cards.first().skillName)
    }

    private fun originStore(): Store<OriginCardListState, OriginCardListAction> {
        // Unlike the classic repository, this one takes the remote source before the local one.
        // Its file reader takes no language.
        val repository = DefaultAxieOriginCardRepository(
            AxieOriginCardRemoteDataSource(services()),
            AxieOriginCardLocalDataSource(json, FileReaderOriginAndroid(context)),
        )
        return Store(OriginCardListState(), OriginCardListState.reducer, OriginCardListEnvironment.production(repository))
    }

    private class OriginGallery(private val store: Store<OriginCardListState, OriginCardListAction>) : Screen {
        @Composable
        override fun Content() = OriginCardListContentView(store)
    }

    @Test
    fun originGalleryFilteredByCardTypeKeepsOnlyThatType() {
        val store = originStore()
        fun loaded() = store.currentState.cardList as? OriginCardListResource.Loaded

        store.send(OriginCardListAction.LoadCardList)
        // The origin list holds 4 cards once loaded.
        awaitUntil { loaded()?.allCards?.size == 4 }

        val types = store.currentState.cardFilters.attackTypes
        // Same select-then-send pattern as the classic filters, for the Power card type.
        store.send(OriginCardListAction.FilterUpdated(types.selectFilter(types.filters.first { it.cardFilter == TypeOriginCardFilter.Power })))

        // The remote origin cards tagged power: only Ant Call ("power,innate"), of class Dusk.
        awaitUntil { loaded()?.filteredCards?.map { it.cardName } == listOf("Ant Call") }
        assertEquals(1, store.currentState.cardFilters.attackTypes.selectedQuantity)
        // single() also confirms that exactly one card passed the filter.
        assertEquals(AxieClass.Dusk, loaded()!!.filteredCards.single().axieClass)
    }

    @Test
    fun tappingAnOriginCardOpensItsDetail() {
        val store = originStore()
        store.send(OriginCardListAction.LoadCardList)
        awaitUntil { (store.currentState.cardList as? OriginCardListResource.Loaded)?.allCards?.size == 4 }
        // The list is composed only after the store reports Loaded.
        composeRule.setContent { Navigator(OriginGallery(store)) }
        composeRule.waitUntil(15_000) { composeRule.onAllNodesWithText("Heavy Horn").fetchSemanticsNodes().isNotEmpty() }
        // The empty search field shows its hint
        composeRule.onNodeWithText(context.getString(MR.strings.axieCardList_SearchBar_Hint.resourceId)).assertExists()

        composeRule.onNodeWithText("Heavy Horn").performClick()

        // The detail page: the name in its top bar and info box, its text and its damage (outlined: two texts).
        composeRule.waitUntil(5_000) { composeRule.onAllNodesWithText("Heavy Horn").fetchSemanticsNodes().size == 2 }
        // The selected card's id is a string.
        assertEquals("2", store.currentState.cardDetail?.card?.id)
        composeRule.onNodeWithText("Deal 120 damage").assertExists()
        assertEquals(2, composeRule.onAllNodesWithText("120").fetchSemanticsNodes().size)
    }

    @Test
    fun tappingACardOpensItsDetailWithItsNameAndCost() {
        showClassicGallery()

        composeRule.onNodeWithText("Swift Bite").performClick()

        // The detail page: the skill name in its top bar and info box, and the energy cost 1 of
        // the remote Swift Bite card beside its attack 100 and defense 10.
        composeRule.waitUntil(5_000) { composeRule.onAllNodesWithText("Swift Bite").fetchSemanticsNodes().size == 2 }
        composeRule.onNodeWithText("Strike first when this Axie is faster.").assertExists()
        // Text matching is exact, so "1" does not match "100" or "10". Each value is counted on
        // its own.
        composeRule.onAllNodesWithText("1").fetchSemanticsNodes().let { assertEquals(2, it.size) }
        composeRule.onAllNodesWithText("100").fetchSemanticsNodes().let { assertEquals(2, it.size) }
    }

    @Test
    fun theFilterPanelsApplyButtonKeepsTheCardsWithTheChosenEffect() {
        val store = showClassicGallery()

        // The effects panel is opened, Raise damage ticked and the choice saved. The list only
        // changes on save.
        composeRule.onNodeWithText(context.getString(MR.strings.filter_Effects.resourceId)).performClick()
        composeRule.onNodeWithText("Raise damage").performClick()
        composeRule.onNodeWithText(context.getString(MR.strings.filterDialog_Save_Button.resourceId)).performClick()

        // Swift Bite has no Raise damage, so its disappearing shows the filter was applied.
        composeRule.waitUntil(5_000) { composeRule.onAllNodesWithText("Swift Bite").fetchSemanticsNodes().isEmpty() }
        // The same four cards as in the store-level effect test, reached through the panel.
        assertEquals(
            listOf("Heavy Horn", "Nut Throw", "Night Peck", "Tail Slap"),
            (store.currentState.cardList as CardListResource.Loaded).filteredCards.map { it.skillName },
        )
    }

    @Test
    fun aSearchWithNoMatchShowsTheEmptyState() {
        showClassicGallery()
        val emptyMessage = context.getString(MR.strings.energyList_EmptyList_Message.resourceId)

        // A query that no skill or part name contains leaves filteredCards empty.
        composeRule.onNode(hasSetTextAction()).performTextInput("no such card")

        composeRule.waitUntil(5_000) { composeRule.onAllNodesWithText(emptyMessage).fetchSemanticsNodes().isNotEmpty() }
        // The empty-state message replaces the rows rather than showing beside them.
        assertEquals(0, composeRule.onAllNodesWithText("Swift Bite").fetchSemanticsNodes().size)
    }
}
