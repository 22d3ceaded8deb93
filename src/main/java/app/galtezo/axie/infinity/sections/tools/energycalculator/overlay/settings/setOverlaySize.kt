package app.galtezo.axie.infinity.sections.tools.energycalculator.overlay.settings

import app.galtezo.axie.infinity.common.settings.overlay.OverlaySettingsManager

/**
 * Stores the preset's scale factor, for example Large stores 1.25f.
 */
internal suspend fun setOverlaySize(
    manager: OverlaySettingsManager,
    overlaySize: OverlaySize,
) = manager.setOverlaySize(overlaySize.size)
