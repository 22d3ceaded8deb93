/*
 * Opens the hub overlay from the damage calculator's button, logging the open through the hub view
 * model first.
 */
package app.galtezo.axie.infinity.sections.tools.damagecalculator.filledDamageCalculator

import android.content.Context
import app.galtezo.axie.infinity.modules.sideEffects.OverlayType
import app.galtezo.axie.infinity.modules.sideEffects.openOverlay
import app.galtezo.axie.infinity.sections.tools.hub.HubViewModel
import app.galtezo.axie.infinity.sections.tools.hub.events.HubOverlayTrigger

internal class OpenHubAction(
    private val hubViewModel: HubViewModel,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        // Tracking runs before the overlay opens, so the event records DamageButton as its
        // trigger.
        hubViewModel.trackOpenHub(HubOverlayTrigger.DamageButton)
        context.openOverlay(OverlayType.HUB)
    }
}
