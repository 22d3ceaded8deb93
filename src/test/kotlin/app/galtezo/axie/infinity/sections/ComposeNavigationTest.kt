/*
 * Drives three compose pieces under a plain ComponentActivity. The first is the card list as a
 * Voyager screen, with its detail page. The second is a text field bound to a card list store
 * through WithViewStore. The third is the bottom sheet navigator with the energy overlay
 * onboarding sheet. Each card test builds its own store, sends LoadCardList and then waits either
 * on store state or on how many nodes show a card's name. That count tells the list from the
 * detail page.
 */
package app.galtezo.axie.infinity.sections

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasAnyChild
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import app.galtezo.axie.infinity.registeringActivity
import app.galtezo.axie.infinity.waitUntilLooping
import app.galtezo.axie.infinity.FileReaderAndroid
import app.galtezo.axie.infinity.common.axieCard.data.DefaultAxieCardRepository
import app.galtezo.axie.infinity.common.axieCard.data.local.AxieCardLocalDataSource
import app.galtezo.axie.infinity.common.axieCard.data.remote.AxieCardRemoteDataSource
import app.galtezo.axie.infinity.common.axieCard.data.remote.AxieCardServices
import app.galtezo.axie.infinity.common.cardlist.mvi.CardListAction
import app.galtezo.axie.infinity.common.cardlist.mvi.CardListEnvironment
import app.galtezo.axie.infinity.common.cardlist.mvi.CardListResource
import app.galtezo.axie.infinity.common.cardlist.mvi.CardListState
import app.galtezo.axie.infinity.common.cardlist.mvi.production
import app.galtezo.axie.infinity.common.cardlist.mvi.reducer
import app.galtezo.axie.infinity.common.resources.AppLanguage
import app.galtezo.axie.infinity.common.resources.MR
import app.galtezo.axie.infinity.modules.compose.GaltezoTextField
import app.galtezo.axie.infinity.sections.cards.list.CardListContentView
import app.galtezo.axie.infinity.sections.energycalculator.EnergyCalculatorOverlayOnboardingBottomSheet
import app.galtezo.backend.StandInBackend
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.Navigator
import com.galtezo.mgframework.architecture.Store
import com.galtezo.mgframework.compose.architecture.WithViewStore
import com.galtezo.mgframework.compose.designSystem.GaltezoTheme
import com.galtezo.mgframework.compose.navigation.BottomSheetNavigator
import com.galtezo.mgframework.meta.remote.FirebaseAuthTokenManager
import com.galtezo.mgframework.meta.remote.GaltezoBackendAuthTokenManager
import com.galtezo.mgframework.meta.remote.ServerBuilder
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The compose layer as the app's screens use it: a card row's NavigationLink and the card detail
 * page's way back, a search field bound to the card list store, and the energy overlay's
 * onboarding sheet in the bottom sheet navigator.
 */
@RunWith(RobolectricTestRunner::class)
class ComposeNavigationTest {
    /**
     * Not a rule by itself: it is applied inside the chain returned by registeringActivity.
     */
    private val composeRule = createAndroidComposeRule<ComponentActivity>()

    @get:Rule
    val rules: RuleChain = registeringActivity(ComponentActivity::class.java, composeRule)

    /**
     * Set in setUp before each test and stopped in tearDown.
     */
    private lateinit var backend: StandInBackend
    private val context get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        backend = StandInBackend.start()
        Firebase.auth.signInAnonymously()
    }

    @After
    fun tearDown() = backend.stop()

    /**
     * Gives a new store on each call, so tests share no card state. Its environment reads English
     * card data through FileReaderAndroid and calls the card services under the backend's
     * /game-apis/axie path. The HTTP client takes its auth tokens from the Firebase token manager.
     */
    private fun cardStore(): Store<CardListState, CardListAction> = Store(
        CardListState(),
        CardListState.reducer,
        CardListEnvironment.production(
            DefaultAxieCardRepository(
                AxieCardLocalDataSource(Json { ignoreUnknownKeys = true }, FileReaderAndroid(context, AppLanguage.English)),
                AxieCardRemoteDataSource(
                    AxieCardServices(
                        "${backend.url}/game-apis/axie",
                        ServerBuilder.getClient(GaltezoBackendAuthTokenManager(FirebaseAuthTokenManager()), "en"),
                    )
                ),
            )
        ),
    )

    /**
     * Wrapping the list view as a Voyager Screen lets a Navigator push the detail page over it and
     * pop back to it.
     */
    private class Gallery(private val store: Store<CardListState, CardListAction>) : Screen {
        @Composable
        override fun Content() = CardListContentView(store)
    }

    /**
     * OnBackPressedDispatcher is a main-thread API, so the press is posted to the UI thread.
     */
    private fun pressBack() = composeRule.runOnUiThread { composeRule.activity.onBackPressedDispatcher.onBackPressed() }

    /**
     * Counts matching nodes in the merged tree. The match is on the exact full text, so "Swift
     * Bite" is not counted inside longer strings.
     */
    private fun shown(text: String) = composeRule.onAllNodesWithText(text).fetchSemanticsNodes().size

    @Test
    fun goingBackFromACardDetailReturnsToTheListAndClearsTheSelection() {
        val store = cardStore()
        store.send(CardListAction.LoadCardList)
        // The gallery is shown once its list has loaded, as the cards page does
        composeRule.waitUntilLooping(15_000) { store.currentState.cardList is CardListResource.Loaded }
        composeRule.setContent { Navigator(Gallery(store)) }
        composeRule.waitUntilLooping(15_000) { shown("Swift Bite") == 1 }

        // The row's link pushes the detail page (its top bar repeats the skill name)
        composeRule.onNodeWithText("Swift Bite").performClick()
        // Waiting for exactly two matches, rather than any change, tells that the detail page is
        // showing.
        composeRule.waitUntilLooping(5_000) { shown("Swift Bite") == 2 }
        // The selection lives in the store's cardDetail, not only in the navigator's stack.
        assertEquals("Swift Bite", store.currentState.cardDetail?.card?.skillName)

        // The page's back arrow pops it and clears the selected card, so the link stays closed
        composeRule.onNodeWithContentDescription("backIcon").performClick()
        composeRule.waitUntilLooping(5_000) { shown("Swift Bite") == 1 }
        // Lets pending compose work settle before the store and the tree are read.
        composeRule.waitForIdle()
        assertNull(store.currentState.cardDetail)
        // Still one match after idling, so the cleared selection has not reopened the detail.
        assertEquals(1, shown("Swift Bite"))

        // The system back leaves the page the same way
        composeRule.onNodeWithText("Swift Bite").performClick()
        composeRule.waitUntilLooping(5_000) { shown("Swift Bite") == 2 }
        // Second way out: the system back button instead of the page's arrow.
        pressBack()
        composeRule.waitUntilLooping(5_000) { shown("Swift Bite") == 1 }
        assertNull(store.currentState.cardDetail)
    }

    @Test
    fun typingInTheBoundSearchFieldSendsTheQueryToTheCardStore() {
        val store = cardStore()
        store.send(CardListAction.LoadCardList)
        // WithViewStore provides the binding used below.
        composeRule.setContent {
            WithViewStore(store) {
                // The binding reads the field's text from state and turns each edit into
                // ChangeQuery. Typing "bite" sets the query to "bite", and the field then shows
                // that value back.
                GaltezoTextField(
                    input = binding({ it.cardFilters.query }, { CardListAction.ChangeQuery(it) }),
                    hint = {},
                )
            }
        }

        // The search field is the only node that accepts text input.
        composeRule.onNode(hasSetTextAction()).performTextInput("bite")
        composeRule.waitForIdle()

        // Checks the store side; the next line checks that the field renders the state's query.
        assertEquals("bite", store.currentState.cardFilters.query)
        composeRule.onNodeWithText("bite").assertExists()
    }

    @Test
    fun theOnboardingSheetShowsAndItsCloseOrBackHidesIt() {
        // Set during composition, so it may only be read after setContent has run.
        lateinit var sheet: com.galtezo.mgframework.compose.navigation.BottomSheetNavigator
        composeRule.setContent {
            GaltezoTheme {
                // The navigator is recaptured on each recomposition; the empty Box is the screen
                // under the sheet.
                BottomSheetNavigator { navigator ->
                    sheet = navigator
                    Box(Modifier.fillMaxSize())
                }
            }
        }
        // The title is read from the shared string resources, so the test follows whatever text
        // the sheet uses.
        val title = context.getString(MR.strings.EnergyCalculator_OverlayOnBoarding_Title.resourceId)
        composeRule.onNodeWithText(title).assertDoesNotExist()

        // show must run on the UI thread. Expanded lays out the whole sheet, title row included.
        composeRule.runOnUiThread { sheet.show(EnergyCalculatorOverlayOnboardingBottomSheet(), ModalBottomSheetValue.Expanded) }
        composeRule.waitUntilLooping(5_000) { sheet.isVisible }
        composeRule.onNodeWithText(title).assertExists()

        // The sheet's close icon sits in the row of its title
        composeRule.onNode(hasClickAction() and hasParent(hasAnyChild(hasText(title))), useUnmergedTree = true)
            .performClick()
        composeRule.waitUntilLooping(5_000) { !sheet.isVisible }

        // A fresh sheet is shown so that back is tested separately from the close icon.
        composeRule.runOnUiThread { sheet.show(EnergyCalculatorOverlayOnboardingBottomSheet(), ModalBottomSheetValue.Expanded) }
        composeRule.waitUntilLooping(5_000) { sheet.isVisible }
        // The sheet finishes settling before back is sent.
        composeRule.waitForIdle()
        pressBack()
        composeRule.waitUntilLooping(5_000) { !sheet.isVisible }
        // Read again after the wait, so a sheet that reopened would still fail the test.
        assertFalse(sheet.isVisible)
    }
}
