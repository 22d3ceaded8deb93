/*
 * Takes a preset rather than a raw slider value and saves its scale, e.g. Small as 0.75f.
 */
package app.galtezo.axie.infinity.sections.tools.energycalculator.overlay.settings

import app.galtezo.axie.infinity.common.settings.overlay.OverlaySettingsManager

internal suspend fun setOverlaySizeFromSlider(
    manager: OverlaySettingsManager,
    overlaySize: OverlaySize,
) = manager.setOverlaySize(overlaySize.size)
