/*
 * Names the places the hub can be opened from; each object supplies the fixed string that
 * DidOpenHub sends as its trigger param.
 */
package app.galtezo.axie.infinity.sections.tools.hub.events

/**
 * Sealed, so these four objects are the only triggers and a when over them can be exhaustive.
 */
sealed interface HubOverlayTrigger {
    val trigger: String

    object EnergyButton: HubOverlayTrigger {
        override val trigger = "energy_button"
    }

    object EnergyIcon: HubOverlayTrigger {
        override val trigger = "energy_icon"
    }

    object DamageButton: HubOverlayTrigger {
        override val trigger = "dmg_button"
    }

    object DamageIcon: HubOverlayTrigger {
        override val trigger = "dmg_icon"
    }
}
