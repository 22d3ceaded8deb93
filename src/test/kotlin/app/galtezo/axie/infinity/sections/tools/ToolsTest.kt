/*
 * Shared helpers build the tools store the way the app's module does, with both calculators on one
 * analytics provider and one rating environment, and their remote services on the test's HTTP
 * client; other helpers drive the damage calculator through ToolsAction.DamageCalculator.
 * ToolsTest hosts ToolsTab.Content in a ViewStoreHostActivity whose view stores wrap that same
 * store. It then taps through the energy calculator, the hub card and the damage calculator by
 * their on-screen text, checking both what is shown and the store's state. Waits poll the
 * semantics tree or the store until a condition holds.
 */
package app.galtezo.axie.infinity.sections.tools

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import app.galtezo.axie.infinity.registeringActivity
import app.galtezo.axie.infinity.R
import app.galtezo.axie.infinity.StandInBackendTest
import app.galtezo.axie.infinity.ViewStoreHostActivity
import app.galtezo.axie.infinity.calculator.ourRedux.EnergyCalculatorEnvironment
import app.galtezo.axie.infinity.calculator.ourRedux.production
import app.galtezo.axie.infinity.common.axie.data.AxieRepository
import app.galtezo.axie.infinity.common.axie.data.remote.AxieRemoteDataSource
import app.galtezo.axie.infinity.common.axie.data.remote.AxieServices
import app.galtezo.axie.infinity.common.damagecalculator.data.DamageCalculatorRepository
import app.galtezo.axie.infinity.common.damagecalculator.data.remote.DamageCalculatorRemoteDataSource
import app.galtezo.axie.infinity.common.damagecalculator.data.remote.DamageCalculatorServices
import app.galtezo.axie.infinity.common.damagecalculator.domain.AxieByIdAction
import app.galtezo.axie.infinity.common.damagecalculator.domain.DamageCalculatorAction
import app.galtezo.axie.infinity.common.damagecalculator.domain.DamageCalculatorEnvironment
import app.galtezo.axie.infinity.common.damagecalculator.domain.ProfileAxies
import app.galtezo.axie.infinity.common.damagecalculator.domain.SearchAxieDamageCalculatorAction
import app.galtezo.axie.infinity.common.damagecalculator.domain.SearchAxiesByIdAction
import app.galtezo.axie.infinity.common.damagecalculator.domain.production
import app.galtezo.axie.infinity.common.profile.domain.AxieByIdResource
import app.galtezo.axie.infinity.common.ratings.AppRatingEnvironment
import app.galtezo.axie.infinity.common.ratings.AppRatingsManager
import app.galtezo.axie.infinity.common.ratings.production
import app.galtezo.axie.infinity.common.root.ourRedux.ToolsAction
import app.galtezo.axie.infinity.common.root.ourRedux.ToolsEnvironment
import app.galtezo.axie.infinity.common.root.ourRedux.ToolsState
import app.galtezo.axie.infinity.common.root.ourRedux.reducer
import app.galtezo.axie.infinity.common.settings.FakeSettings
import app.galtezo.axie.infinity.common.settings.overlay.OverlaySettingsManager
import app.galtezo.axie.infinity.common.settings.ratings.AppRatingsSettingsManager
import app.galtezo.axie.infinity.sections.paywall.SubscriptionViewStore
import app.galtezo.axie.infinity.sections.tools.hub.HubOverlayService
import app.galtezo.axie.infinity.sections.tools.hub.HubViewModel
import app.galtezo.axie.infinity.waitUntilLooping
import com.galtezo.mgframework.architecture.Reducer
import com.galtezo.mgframework.architecture.Store
import com.galtezo.mgframework.compose.designSystem.GaltezoTheme
import com.galtezo.mgframework.compose.navigation.BottomSheetNavigator
import com.galtezo.mgframework.features.auth.core.SubscriptionAction
import com.galtezo.mgframework.features.auth.core.SubscriptionState
import com.galtezo.mgframework.meta.analytics.core.RootAnalyticsProvider
import com.russhwolf.settings.coroutines.toFlowSettings
import io.ktor.client.HttpClient
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The tools environment as MainModule builds it, on the given HTTP client. */
internal fun toolsEnvironment(client: HttpClient): ToolsEnvironment {
    // One tracker with no providers is shared by the rating environment and both calculators.
    val tracker = RootAnalyticsProvider(emptyList())
    // Ratings settings start empty in a FakeSettings, which the class doc relies on to keep the
    // rating prompt below its threshold.
    val appRatings = AppRatingEnvironment.production(
        tracker,
        AppRatingsManager(AppRatingsSettingsManager(FakeSettings().toFlowSettings(), Json)),
    )
    // Both remote services point at StandInBackendTest.GAME_API and share the caller's client, so
    // every damage and axie request goes through that client.
    return ToolsEnvironment(
        EnergyCalculatorEnvironment.production(tracker, OverlaySettingsManager(FakeSettings().toFlowSettings()), appRatings),
        DamageCalculatorEnvironment.production(
            DamageCalculatorRepository(DamageCalculatorRemoteDataSource(DamageCalculatorServices(StandInBackendTest.GAME_API, client))),
            AxieRepository(AxieRemoteDataSource(AxieServices(StandInBackendTest.GAME_API, client))),
            tracker,
            appRatings,
        ),
    )
}

/** The tools store the Tools tab's pages are derived from. */
internal fun toolsStore(client: HttpClient): Store<ToolsState, ToolsAction> =
    Store(ToolsState(ProfileAxies.ProfileNotLinked), ToolsState.reducer, toolsEnvironment(client))

/**
 * Wraps a damage-calculator action in ToolsAction.DamageCalculator so that it goes through the
 * tools reducer the same way a UI event does.
 */
internal fun Store<ToolsState, ToolsAction>.sendToCalculator(action: DamageCalculatorAction) =
    send(ToolsAction.DamageCalculator(action))

/**
 * Reads the damage-calculator part of currentState through ToolsState.damageCalculator on every
 * access, so callers see the latest state rather than a snapshot.
 */
internal val Store<ToolsState, ToolsAction>.calculator get() = ToolsState.damageCalculator.get(currentState)

/** Types the id in the first id field of the axie search and adds the axie it finds. */
internal fun Store<ToolsState, ToolsAction>.addAxieById(axieId: String, awaitUntil: (() -> Boolean) -> Unit) {
    // Nests a by-id search action two levels down, in the shape the calculator's search screen
    // sends.
    fun byId(action: SearchAxiesByIdAction) =
        sendToCalculator(DamageCalculatorAction.SearchAxie(SearchAxieDamageCalculatorAction.SearchAxiesById(action)))
    // Opens the axie search first; the id field at index 0 is only addressed after this.
    sendToCalculator(DamageCalculatorAction.GoAddAxie)
    byId(SearchAxiesByIdAction.AxieById(0, AxieByIdAction.ChangeInput(axieId)))
    // Waits until the first field's lookup has loaded; first() needs at least one field to exist
    // by then.
    awaitUntil { calculator.searchAxieState?.axieByIdState?.axiesByid?.first()?.axieById is AxieByIdResource.Loaded }
    byId(SearchAxiesByIdAction.AddAxies)
    // Waits until the calculator no longer holds a search state, which is how the helper knows the
    // add has gone through.
    awaitUntil { calculator.searchAxieState == null }
}

/**
 * The Tools tab's pages as the tab shows them (its navigator rooted at the tools list), on the
 * tools store built as MainModule wires it, against the stand-in backend. The rating prompt stays
 * below its threshold (fresh settings); an unpaid user.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ToolsTest : StandInBackendTest() {
    /**
     * An Android compose rule on ViewStoreHostActivity, so showTools can set the activity's
     * viewStores before it sets the content.
     */
    private val composeRule = createAndroidComposeRule<ViewStoreHostActivity>()

    @get:Rule
    val rules: RuleChain = registeringActivity(ViewStoreHostActivity::class.java, composeRule)

    /**
     * Returns the same store that the tab's ToolsViewStore wraps, so tests can assert on state
     * that the UI changed.
     */
    private fun showTools(): Store<ToolsState, ToolsAction> {
        val store = toolsStore(client)
        // The subscription store starts at a default SubscriptionState, with Reducer.empty and a
        // Unit environment.
        val subscription = Store(SubscriptionState(), Reducer.empty<SubscriptionState, SubscriptionAction, Unit>(), Unit)
        // The activity is given one factory per view-store class the tab's screens may ask for;
        // HubViewModel gets its own RootAnalyticsProvider with no providers.
        composeRule.activity.viewStores = mapOf(
            ToolsViewStore::class.java to { ToolsViewStore(store) },
            HubViewModel::class.java to { HubViewModel(RootAnalyticsProvider(emptyList())) },
            SubscriptionViewStore::class.java to { SubscriptionViewStore(subscription) },
        )
        // Wrapping the tab in BottomSheetNavigator lets its pages open sheets, such as the overlay
        // onboarding sheet used below.
        composeRule.setContent { GaltezoTheme { BottomSheetNavigator { ToolsTab.Content() } } }
        return store
    }

    private val context get() = RuntimeEnvironment.getApplication()
    private fun text(id: Int) = context.getString(id)
    /**
     * True when any node with this text is in the semantics tree, whether or not it is on screen.
     */
    private fun showing(text: String) = composeRule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    /**
     * Stricter than showing: at least one node with the text has to be displayed, which the
     * onboarding sheet's open and closed checks need.
     */
    private fun displayed(text: String) = composeRule.onAllNodesWithText(text).run {
        fetchSemanticsNodes().indices.any { get(it).isDisplayed() }
    }
    /**
     * Polls, with 10_000 as its limit, until every given text is showing, so several texts can be
     * awaited in one call.
     */
    private fun waitFor(vararg texts: String) = composeRule.waitUntilLooping(10_000) { texts.all(::showing) }
    /**
     * onNodeWithText fails when the text matches more than one node, so tap only works for texts
     * that are unique on screen.
     */
    private fun tap(text: String) = composeRule.onNodeWithText(text).performClick()
    /**
     * Finds the back button by its "Back" content description.
     */
    private fun back() = composeRule.onNodeWithContentDescription("Back").performClick()

    /**
     * The energy page's unlabelled buttons in order: total, gained and lost energy (minus then plus
     * each), then the overlay message's close icon.
     */
    private fun setter(index: Int) = composeRule.onAllNodes(
        hasClickAction() and SemanticsMatcher.keyNotDefined(SemanticsProperties.Text) and
            SemanticsMatcher.keyNotDefined(SemanticsProperties.ContentDescription),
    )[index]

    @Test
    fun theToolsListOpensTheEnergyCalculatorWhichCountsARoundAndResetsAndTheOverlayHub() {
        val store = showTools()
        // The list counts as ready once the tab title and both calculators' descriptions show.
        waitFor(text(R.string.NavBar_Tools), text(R.string.Tools_EnergyCalculator_Description), text(R.string.Tools_DamageCalculator_Description))

        tap(text(R.string.EnergyCalculator_Title))
        // A new combat starts with 3/10 on the round counter.
        waitFor(text(R.string.EnergyCalculator_Round_Counter), "3/10")
        // One more enemy energy, two gained, one lost; the next round adds two to what is left
        setter(1).performClick()
        repeat(2) { setter(3).performClick() }
        setter(5).performClick()
        // Worked through: a total of 3 plus one gives 4/10, gained shows 2, and lost holds 1.
        waitFor("4/10", "2")
        tap(text(R.string.EnergyCalculator_NextRound))
        // 4 + 2 gained - 1 lost = 5, and the new round adds two, giving 7/10.
        waitFor("7/10")
        // Gained and lost reset to zero, and the round moves from 1 to 2.
        assertEquals(listOf(7, 0, 0, 2), with(store.currentState.energyCalculator) { listOf(totalEnergy, gainedEnergy, lostEnergy, currentRound) })
        tap(text(R.string.EnergyCalculator_ResetCombat))
        // Reset goes back to 3/10, and the assertion below checks that round 1 is restored too.
        waitFor("3/10")
        assertEquals(1, store.currentState.energyCalculator.currentRound)

        // The overlay message opens the onboarding sheet; its close icon hides the message
        tap(text(R.string.EnergyCalculator_OverlayMessage_Button))
        composeRule.waitUntilLooping(10_000) { displayed(text(R.string.EnergyCalculator_OverlayOnBoarding_Title)) }
        // The back press is dispatched on the UI thread to close the sheet, since this test taps
        // no button on it.
        composeRule.runOnUiThread { composeRule.activity.onBackPressedDispatcher.onBackPressed() }
        composeRule.waitUntilLooping(10_000) { !displayed(text(R.string.EnergyCalculator_OverlayOnBoarding_Title)) }
        // Index 6 is the close icon, which the setter doc lists last.
        setter(6).performClick()
        composeRule.waitUntilLooping(10_000) { !showing(text(R.string.EnergyCalculator_OverlayMessage_Title)) }

        // Back on the list, the hub card starts the hub overlay
        back()
        waitFor(text(R.string.Tools_OpenOverlayHub))
        tap(text(R.string.Tools_OpenOverlayHub))
        // The card's tap must have recorded a start of HubOverlayService on the application.
        assertEquals(HubOverlayService::class.java.name, shadowOf(context).nextStartedService?.component?.className)
    }

    @Test
    fun theDamageCalculatorAddsAnAxieByIdAndShowsTheBackendsDamageOfThePickedCard() {
        val store = showTools()
        // The path runs from the calculator title to the add-axie page, to the axie selection, and
        // then to the fetch-by-id page.
        waitFor(text(R.string.DamageCalculator_Title))
        tap(text(R.string.DamageCalculator_Title))
        waitFor(text(R.string.DamageCalculatorV2_AddAxie_Description))
        tap(text(R.string.DamageCalculatorV2_SelectAxies_Button))
        waitFor(text(R.string.DamageCalculator_SearchAxie_FetchId_Title))
        tap(text(R.string.DamageCalculator_SearchAxie_FetchId_Title))
        waitFor(text(R.string.DamageCalculator_AddAxies_Button))
        // The spaces around the id are typed on purpose; the id stored later has none, so the
        // input is trimmed before the lookup.
        composeRule.onAllNodes(hasSetTextAction())[0].performTextInput(" 7588523 ")
        // An ID the backend does not know marks its own field not found; typed at once, it leaves
        // the first field's search running
        composeRule.onAllNodes(hasSetTextAction())[1].performTextInput("404")
        // One wait covers both fields, since their lookups can resolve in either order.
        composeRule.waitUntilLooping(10_000) {
            store.calculator.searchAxieState?.axieByIdState?.axiesByid?.let {
                it[0].axieById is AxieByIdResource.Loaded && it[1].axieById == AxieByIdResource.NotFoundError
            } == true
        }
        // Only the loaded axie gets added, as the three slots checked below show.
        tap(text(R.string.DamageCalculator_AddAxies_Button))

        // Back on the calculator with the axie in the first slot, selected: its four cards show
        waitFor("Shellfish", text(R.string.DamageCalculatorV2_MyAxies))
        // There are three slots, and only the first holds the added axie.
        assertEquals(listOf("7588523", null, null), store.calculator.axies.map { it?.info?.axieId })
        // Picks by position the second node whose content description is exactly empty, so any
        // change to the screen's unlabelled images can move this tap.
        composeRule.onAllNodesWithContentDescription("")[1].performClick()

        // Swift Bite, an Aquatic card on an Aquatic axie: weak against the first class group,
        // strong against the third; the total row is that one card.
        waitFor("Swift Bite", "x1", "126")
        // With the backend's formula, the row follows from an attack of 100. The same class gives
        // 100 × 1.10 = 110 against the neutral second group. Against the first group, 110 × 0.85 =
        // 93.5 truncates to 93. Against the third, 110 × 1.15 = 126.5 truncates to 126.
        assertEquals(listOf(93, 110, 126), store.calculator.axies.first()!!.damage!!.cards.single().damage)
        // The total equals the card's row because it is the only picked card.
        assertEquals(listOf(93, 110, 126), store.calculator.totalAxiesDamage)
        // The card's row opens its chips (their LazyRow threw before); a buff raises its multiplier
        tap("Swift Bite")
        waitFor(text(R.string.DamageCalculatorV2_AddBuff), text(R.string.DamageCalculatorV2_AddDebuff))
        tap(text(R.string.DamageCalculatorV2_AddBuff))
        // One buff step sets the card's attackMultiplier to 1.
        composeRule.waitUntilLooping(10_000) { store.calculator.axies.first()?.damage?.cards?.single()?.attackMultiplier == 1 }

        // Edit mode toggles; clearing the damage leaves the axie without picked cards
        tap(text(R.string.DamageCalculatorV2_Edit))
        // Edit turns its button into Save, which is tapped next to leave edit mode.
        waitFor(text(R.string.DamageCalculatorV2_Save))
        tap(text(R.string.DamageCalculatorV2_Save))
        // ClearDamage removes the picked cards.
        tap(text(R.string.DamageCalculatorV2_ClearDamage))
        composeRule.waitUntilLooping(10_000) { !showing("Swift Bite") }
        // The axie itself stays in the first slot.
        assertEquals("7588523", store.calculator.axies.first()?.info?.axieId)
    }
}
