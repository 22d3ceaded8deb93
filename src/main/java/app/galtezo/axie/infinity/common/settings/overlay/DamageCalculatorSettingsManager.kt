/*
 * Stores the damage calculator overlay's opacity as a float in FlowSettings and exposes it as a
 * flow that emits 0.5 until a value is saved.
 */
package app.galtezo.axie.infinity.common.settings.overlay

import com.russhwolf.settings.ExperimentalSettingsApi
import com.russhwolf.settings.coroutines.FlowSettings
import kotlinx.coroutines.flow.Flow

@ExperimentalSettingsApi
class DamageCalculatorSettingsManager(private val settings: FlowSettings) : OverlaySettingsOpacity {
    override suspend fun setOverlayOpacity(opacity: Float) {
        settings.putFloat(OPACITY_KEY, opacity)
    }

    override val overlayOpacity: Flow<Float>
        get() = settings.getFloatFlow(OPACITY_KEY, 0.5f)

    /**
     * Resetting writes 0.5, the same default that the flow falls back to.
     */
    override suspend fun resetOverlayOpacity() {
        setOverlayOpacity(0.5f)
    }

    companion object {
        const val OPACITY_KEY = "damageCalculatorOpacity"
    }
}
