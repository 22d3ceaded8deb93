/*
 * Checks the floating hub in two steps: opening the HUB overlay from the application must start
 * HubOverlayService, and the hub's content, composed on its own, must start
 * EnergyCounterOverlayV3Service after it is expanded and its energy chip is tapped. Both checks
 * read the next service start that Robolectric recorded on the application. Each read consumes
 * that entry, so the hub's start has to be asserted before the chip is tapped, or the later read
 * would see it instead.
 */
package app.galtezo.axie.infinity.sections.tools

import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.click
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.unit.dp
import app.galtezo.axie.infinity.registeringActivity
import app.galtezo.axie.infinity.common.settings.FakeSettings
import app.galtezo.axie.infinity.common.settings.overlay.OverlaySettingsManager
import app.galtezo.axie.infinity.modules.sideEffects.OverlayType
import app.galtezo.axie.infinity.modules.sideEffects.openOverlay
import app.galtezo.axie.infinity.sections.tools.energycalculator.overlay.EnergyCounterOverlayV3Service
import app.galtezo.axie.infinity.sections.tools.hub.HubOverlayContent
import app.galtezo.axie.infinity.sections.tools.hub.HubOverlayService
import app.galtezo.axie.infinity.sections.tools.hub.HubViewModel
import com.galtezo.mgframework.meta.analytics.core.RootAnalyticsProvider
import com.russhwolf.settings.coroutines.toFlowSettings
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The floating hub: opened from the Tools tab, its energy chip opens the energy counter. */
@RunWith(RobolectricTestRunner::class)
class OverlayHubTest {
    /**
     * This is not a rule on its own: it is passed into registeringActivity, whose RuleChain is the
     * only rule JUnit runs for this class.
     */
    private val composeRule = createComposeRule()

    @get:Rule
    val rules: RuleChain = registeringActivity(ComponentActivity::class.java, composeRule)

    /**
     * A getter, so each use asks Robolectric for the current test application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Null when no start is queued or when the intent names no component.
     */
    private fun nextStartedService() = shadowOf(app).nextStartedService?.component?.className

    @Test
    fun openingTheHubStartsItsServiceAndItsEnergyChipStartsTheEnergyCounter() {
        app.openOverlay(OverlayType.HUB)
        assertEquals(HubOverlayService::class.java.name, nextStartedService())

        composeRule.setContent {
            // Settings come from a FakeSettings turned into flow settings, and analytics from a
            // RootAnalyticsProvider over an empty list; the trailing lambda is left empty.
            HubOverlayContent(
                OverlaySettingsManager(FakeSettings().toFlowSettings()),
                HubViewModel(RootAnalyticsProvider(emptyList())),
                WindowManager.LayoutParams(),
            ) {}
        }
        // The collapsed hub is its 40dp icon at the start of its 150dp box; a tap expands it.
        composeRule.onRoot().performTouchInput { click(Offset(20.dp.toPx(), centerY)) }
        // This chip can only be reached after the tap above has expanded the hub.
        composeRule.onNodeWithText("Energy overlay").performClick()

        assertEquals(EnergyCounterOverlayV3Service::class.java.name, nextStartedService())
    }
}
