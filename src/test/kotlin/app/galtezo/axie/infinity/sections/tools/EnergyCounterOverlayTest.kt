package app.galtezo.axie.infinity.sections.tools

import android.content.Context
import android.os.Looper
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.findViewTreeLifecycleOwner
import app.galtezo.axie.infinity.sections.tools.damagecalculator.overlay.GaltezoLifecycleOwner
import app.galtezo.axie.infinity.sections.tools.energycalculator.overlay.EnergyCounterOverlayV3Service
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWindowManagerImpl

/** The floating energy counter, in its default column layout. */
@RunWith(RobolectricTestRunner::class)
class EnergyCounterOverlayTest {
    @get:Rule
    val composeRule = createEmptyComposeRule()

    @Test
    fun columnCounterGoesToTheNextRoundWithTheEnergyLeftPlusTwo() {
        val app = RuntimeEnvironment.getApplication()
        // The service takes the app's store and settings from the app's Hilt component.
        val service = Robolectric.buildService(EnergyCounterOverlayV3Service::class.java)
        service.create()
        // The window comes when the layout setting is read.
        val windows = Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(Context.WINDOW_SERVICE))
        val deadline = System.currentTimeMillis() + 10_000
        while (windows.views.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // The test finds only windows in front: the overlay's window is resumed, as on screen.
        val window = windows.views.single() as ComposeView
        (window.findViewTreeLifecycleOwner() as GaltezoLifecycleOwner).handleLifecycleEvent(Lifecycle.Event.ON_RESUME)

        composeRule.onNodeWithText("Round 1").assertExists()
        composeRule.onNodeWithText("Next round").performClick()

        composeRule.onNodeWithText("Round 2").assertExists()
        composeRule.onNodeWithText("5").assertExists()
        assertEquals(5, service.get().store.currentState.tools.energyCalculator.totalEnergy)
        // Its window and recomposer end with it.
        service.destroy()
    }
}
