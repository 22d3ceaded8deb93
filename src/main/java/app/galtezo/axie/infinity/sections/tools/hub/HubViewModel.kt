/*
 * Turns hub and overlay open and close actions into HubOverlayEvents and sends each one to the
 * injected analytics tracker, keeping no state of its own.
 */
package app.galtezo.axie.infinity.sections.tools.hub

import androidx.lifecycle.ViewModel
import app.galtezo.axie.infinity.common.settings.overlay.EnergyCounterOverlayType
import app.galtezo.axie.infinity.modules.sideEffects.OverlayType
import app.galtezo.axie.infinity.sections.tools.hub.events.HubOverlayEvents
import app.galtezo.axie.infinity.sections.tools.hub.events.HubOverlayTrigger
import com.galtezo.mgframework.meta.analytics.core.AnalyticsTracker
import javax.inject.Inject

class HubViewModel @Inject constructor(
    private val analyticsTracker: AnalyticsTracker
) : ViewModel() {

    /**
     * The trigger records where the hub was opened from, for example dmg_icon for DamageIcon.
     */
    fun trackOpenHub(trigger: HubOverlayTrigger) {
        analyticsTracker.trackEvent(HubOverlayEvents.DidOpenHub(trigger))
    }

    fun trackCloseHub() {
        analyticsTracker.trackEvent(HubOverlayEvents.DidCloseHub)
    }

    /**
     * Leaving layout out sends the layout param as the literal string "null", as mapped in
     * DidOpenOverlay.
     */
    fun trackOpenOverlay(type: OverlayType, layout: EnergyCounterOverlayType? = null) {
        analyticsTracker.trackEvent(HubOverlayEvents.DidOpenOverlay(type, layout))
    }

    fun trackCloseOverlay(type: OverlayType, layout: EnergyCounterOverlayType? = null) {
        analyticsTracker.trackEvent(HubOverlayEvents.DidCloseOverlay(type, layout))
    }

}
