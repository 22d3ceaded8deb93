/*
 * Opacity-only view of overlay settings: observe it, set it, or reset it to the default.
 */
package app.galtezo.axie.infinity.common.settings.overlay

import kotlinx.coroutines.flow.Flow

interface OverlaySettingsOpacity {
    suspend fun setOverlayOpacity(opacity: Float)
    val overlayOpacity: Flow<Float>
    suspend fun resetOverlayOpacity()
}
