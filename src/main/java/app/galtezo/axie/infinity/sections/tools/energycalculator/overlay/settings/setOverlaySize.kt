/*
 * Stores a preset by its scale factor, so Medium is saved as 1.0f.
 */
package app.galtezo.axie.infinity.sections.tools.energycalculator.overlay.settings

import app.galtezo.axie.infinity.common.settings.overlay.OverlaySettingsManager

internal suspend fun OverlaySettingsManager.setOverlaySize(
    overlaySize: OverlaySize,
) = setOverlaySize(overlaySize.size)
