/*
 * Extension that resets the stored overlay opacity through OverlaySettingsOpacity.
 */
package app.galtezo.axie.infinity.sections.tools.energycalculator.overlay.settings

import app.galtezo.axie.infinity.common.settings.overlay.OverlaySettingsOpacity

internal suspend fun OverlaySettingsOpacity.resetOpacity() = resetOverlayOpacity()
