/*
 * Switches the overlay to the column layout by handing EnergyCounterOverlayType.Column to the
 * manager, suspending until the call returns.
 */
package app.galtezo.axie.infinity.sections.tools.energycalculator.overlay.settings

import app.galtezo.axie.infinity.common.settings.overlay.EnergyCounterOverlayType
import app.galtezo.axie.infinity.common.settings.overlay.OverlaySettingsManager

internal suspend fun setColumnLayout(manager: OverlaySettingsManager) =
    manager.setOverlayType(EnergyCounterOverlayType.Column)
