package app.galtezo.axie.infinity.modules.sideEffects

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import app.galtezo.axie.infinity.sections.tools.damagecalculator.overlay.DamageCalculatorOverlayService
import app.galtezo.axie.infinity.sections.tools.energycalculator.overlay.EnergyCounterOverlayV3Service
import app.galtezo.axie.infinity.sections.tools.hub.HubOverlayService

/**
 * Opens the floating overlay of [overlayType] by starting its service, which runs in the
 * foreground while the overlay shows.
 */
fun Context.openOverlay(overlayType: OverlayType) {
    val service = when (overlayType) {
        OverlayType.ENERGY_COUNTER -> EnergyCounterOverlayV3Service::class.java
        OverlayType.DAMAGE_CALCULATOR -> DamageCalculatorOverlayService::class.java
        OverlayType.HUB -> HubOverlayService::class.java
    }
    ContextCompat.startForegroundService(this, Intent(this, service))
}
