/*
 * Handles a tap on the toolbar energy icon by logging a hub-open event and then opening the hub
 * overlay.
 */
package app.galtezo.axie.infinity.sections.tools.energycalculator

import android.content.Context

import app.galtezo.axie.infinity.modules.sideEffects.openOverlay
import app.galtezo.axie.infinity.modules.sideEffects.OverlayType
import app.galtezo.axie.infinity.sections.tools.hub.HubViewModel
import app.galtezo.axie.infinity.sections.tools.hub.events.HubOverlayTrigger

// Compose callback
internal class EnergyCalculatorToolbarEnergyIconClick(
    private val hubViewModel: HubViewModel,
    private val context: Context,
) : () -> Unit {
    /**
     * This uses the energy-icon trigger, while the overlay message button reports the
     * energy-button trigger, so tracking keeps the two entry points apart.
     */
    override fun invoke() {
        hubViewModel.trackOpenHub(HubOverlayTrigger.EnergyIcon)
        context.openOverlay(OverlayType.HUB)
    }
}
