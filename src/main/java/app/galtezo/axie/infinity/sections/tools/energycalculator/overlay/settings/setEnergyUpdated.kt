/*
 * Forwards the show-energy-updated flag unchanged to the settings manager, suspending until it
 * returns.
 */
package app.galtezo.axie.infinity.sections.tools.energycalculator.overlay.settings

import app.galtezo.axie.infinity.common.settings.overlay.OverlaySettingsManager

internal suspend fun setEnergyUpdated(
    manager: OverlaySettingsManager,
    showEnergyUpdated: Boolean,
) = manager.setShowEnergyUpdated(showEnergyUpdated)
