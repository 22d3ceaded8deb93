/*
 * Extension that passes the given opacity unchanged to setOverlayOpacity on the receiver.
 */
package app.galtezo.axie.infinity.sections.tools.energycalculator.overlay.settings

import app.galtezo.axie.infinity.common.settings.overlay.OverlaySettingsOpacity

internal suspend fun OverlaySettingsOpacity.setOpacity(value: Float) =
    setOverlayOpacity(value)
