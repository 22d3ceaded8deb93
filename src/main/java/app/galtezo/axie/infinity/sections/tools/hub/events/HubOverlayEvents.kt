/*
 * Defines the hub analytics events; each has a fixed name and a map of string params, built once
 * when the event object is created.
 */
package app.galtezo.axie.infinity.sections.tools.hub.events

import app.galtezo.axie.infinity.common.settings.overlay.EnergyCounterOverlayType
import app.galtezo.axie.infinity.modules.sideEffects.OverlayType
import com.galtezo.mgframework.meta.analytics.core.AmplitudeAndFirebaseEvent

/**
 * The nested events implement AmplitudeAndFirebaseEvent directly rather than extending this class,
 * which only groups them.
 */
sealed class HubOverlayEvents: AmplitudeAndFirebaseEvent {
    data class DidOpenHub(val trigger: HubOverlayTrigger): AmplitudeAndFirebaseEvent {
        override val name = "didOpenHub"
        /**
         * For example, DidOpenHub(DamageIcon) yields params trigger to dmg_icon.
         */
        override val params = mapOf("trigger" to trigger.trigger)
    }

    object DidCloseHub: AmplitudeAndFirebaseEvent {
        override val name = "didCloseHub"
        /**
         * The explicit type is needed because an empty mapOf() has no entries to infer types from.
         */
        override val params: Map<String, String> = mapOf()
    }

    data class DidOpenOverlay(val type: OverlayType, val layout: EnergyCounterOverlayType? = null): AmplitudeAndFirebaseEvent {
        override val name = "didOpenOverlay"
        override val params = mapOf(
            "overlay" to when (type) {
                OverlayType.ENERGY_COUNTER -> "energy"
                OverlayType.DAMAGE_CALCULATOR -> "damage"
                OverlayType.HUB -> "hub"
            },
            "layout" to when (layout) {
                EnergyCounterOverlayType.Column -> "vertical"
                EnergyCounterOverlayType.Horizontal -> "horizontal"
                // Null maps to the text "null", so every param value stays a non-null String;
                // DidOpenOverlay(ENERGY_COUNTER, Column) gives energy and vertical.
                null -> "null"
            }
        )
    }

    data class DidCloseOverlay(val type: OverlayType, val layout: EnergyCounterOverlayType? = null): AmplitudeAndFirebaseEvent {
        override val name = "didCloseOverlay"
        /**
         * Same mapping as DidOpenOverlay; change both together so open and close events keep
         * matching params.
         */
        override val params = mapOf(
            "overlay" to when (type) {
                OverlayType.ENERGY_COUNTER -> "energy"
                OverlayType.DAMAGE_CALCULATOR -> "damage"
                OverlayType.HUB -> "hub"
            },
            "layout" to when (layout) {
                EnergyCounterOverlayType.Column -> "vertical"
                EnergyCounterOverlayType.Horizontal -> "horizontal"
                null -> "null"
            }
        )
    }
}
