package app.galtezo.axie.infinity.sections.tools

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import app.galtezo.axie.infinity.awaitLooping
import app.galtezo.axie.infinity.R
import app.galtezo.axie.infinity.sections.tools.energycalculator.overlay.CalculatorOverlayService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWindowManagerImpl

/** The legacy floating energy counter, a window of views over the energy calculator's state. */
@RunWith(RobolectricTestRunner::class)
class CalculatorOverlayTest {
    @Test
    fun startedByIntentItShowsItsWindowWhosePlusAndNextRoundChangeTheCount() {
        val app = RuntimeEnvironment.getApplication()
        // The service takes the app's store and settings from the app's Hilt component.
        val service = Robolectric.buildService(CalculatorOverlayService::class.java, Intent(app, CalculatorOverlayService::class.java))
        service.create().startCommand(0, 1)
        fun window(): View =
            Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(Context.WINDOW_SERVICE)).views.single()
        fun text(id: Int) = window().findViewById<TextView>(id).text.toString()

        awaitUntil { text(R.id.enemyEnergy) == "3" && text(R.id.overlayTitle) == "Round 1" }
        window().findViewById<View>(R.id.increaseEnergyContainer).performClick()
        awaitUntil { text(R.id.enemyEnergy) == "4" }
        window().findViewById<View>(R.id.nextRound).performClick()
        // The 4 left carry over with 2 more for the new round.
        awaitUntil { text(R.id.enemyEnergy) == "6" && text(R.id.overlayTitle) == "Round 2" }
        assertEquals(2, service.get().store.currentState.tools.energyCalculator.currentRound)
        // Its window ends with it.
        service.destroy()
    }

    private fun awaitUntil(condition: () -> Boolean) = awaitLooping(10_000) { runCatching(condition).getOrDefault(false) }
}
