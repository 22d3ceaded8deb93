/*
 * Creates DamageCalculatorOverlayService under Robolectric in landscape and drives the app store
 * the service exposes. One axie's card is put in the calculator, expanded and given one attack
 * multiplier, and then the overlay's "1x" button is tapped. For a store without a subscription
 * this shows the free-calculations popup, whose "Go Premium" button starts MainActivity with the
 * paywall_intent extra. The steps must run in order, because each wait holds until the store has
 * the result that the next action reads.
 */
package app.galtezo.axie.infinity.sections.tools

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.findViewTreeLifecycleOwner
import app.galtezo.axie.infinity.MainActivity
import app.galtezo.axie.infinity.StandInBackendTest
import app.galtezo.axie.infinity.common.damagecalculator.analytics.DamageCalculatorEvent
import app.galtezo.axie.infinity.common.damagecalculator.domain.DamageCalculatorAction
import app.galtezo.axie.infinity.common.root.ourRedux.AppAction
import app.galtezo.axie.infinity.common.root.ourRedux.AppState
import app.galtezo.axie.infinity.sections.tools.damagecalculator.overlay.DamageCalculatorOverlayService
import app.galtezo.axie.infinity.sections.tools.damagecalculator.overlay.GaltezoLifecycleOwner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The floating damage calculator: its bonus, buff and debuff buttons are for subscribers. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "land")
class DamageCalculatorOverlayTest : StandInBackendTest() {
    /**
     * This rule launches no activity; it finds the overlay's Compose window once that window is
     * resumed.
     */
    @get:Rule
    val composeRule = createEmptyComposeRule()

    @Test
    fun nonSubscribersBuffTapShowsThePopupWhoseButtonOpensThePaywall() {
        // The service takes the app's store (no subscription) from the app's Hilt component.
        val service = Robolectric.buildService(DamageCalculatorOverlayService::class.java)
        // Only create() runs here, with no start command, and this is enough for the overlay's
        // store and window in this test.
        service.create()
        // Swift Bite picked, expanded and buffed once: the overlay's buff button reads "1x".
        val tools = service.get().store.derived(AppState.tools, AppAction.tools)
        // The lambda lets addAxieById wait on its own conditions through this test's awaitUntil.
        tools.addAxieById("7588523") { awaitUntil(it) }
        tools.sendToCalculator(
            DamageCalculatorAction.SelectCard(tools.calculator.axies.first()!!.info.abilities[1], DamageCalculatorEvent.Format.Overlay)
        )
        awaitUntil { tools.calculator.axies.first()?.damage != null }
        val axie = tools.calculator.axies.first()!!
        // single() requires exactly one card in the damage result after that one selection.
        val card = axie.damage!!.cards.single()
        tools.sendToCalculator(DamageCalculatorAction.SelectExpandCard(card, axie))
        tools.sendToCalculator(DamageCalculatorAction.AddAttackMultiplier(axie.info.axieId, card))
        // The multiplier must reach 1 in the store before the button can read "1x".
        awaitUntil { tools.calculator.axies.first()?.damage?.cards?.single()?.attackMultiplier == 1 }

        // The test finds only windows in front: the overlay's window is resumed, as on screen.
        (service.get().composeView.findViewTreeLifecycleOwner() as GaltezoLifecycleOwner)
            .handleLifecycleEvent(Lifecycle.Event.ON_RESUME)

        composeRule.onNodeWithText("1x").performClick()
        composeRule.onNodeWithText("You used your free calculations").assertExists()
        composeRule.onNodeWithText("Go Premium").performClick()

        val paywall = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(MainActivity::class.java.name, paywall.component?.className)
        // The extra marks the start as a request for the paywall, and the component check makes
        // sure it goes to MainActivity.
        assertTrue(paywall.getBooleanExtra("paywall_intent", false))
        // Its window and recomposer end with it.
        service.destroy()
    }
}
