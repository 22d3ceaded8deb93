/*
 * Switches the overlay to the horizontal layout by handing EnergyCounterOverlayType.Horizontal to
 * the manager, suspending until the call returns.
 */
package app.galtezo.axie.infinity.sections.tools.energycalculator.overlay.settings

import app.galtezo.axie.infinity.common.settings.overlay.EnergyCounterOverlayType
import app.galtezo.axie.infinity.common.settings.overlay.OverlaySettingsManager

internal suspend fun setHorizontalLayout(manager: OverlaySettingsManager) =
    manager.setOverlayType(EnergyCounterOverlayType.Horizontal)
