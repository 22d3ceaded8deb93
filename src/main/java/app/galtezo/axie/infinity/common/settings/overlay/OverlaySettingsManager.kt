package app.galtezo.axie.infinity.common.settings.overlay

import com.russhwolf.settings.ExperimentalSettingsApi
import com.russhwolf.settings.coroutines.FlowSettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

@ExperimentalSettingsApi
class OverlaySettingsManager(
    private val settings: FlowSettings
) : OverlaySettingsOpacity {
    companion object {
        private const val OVERLAY_TYPE_KEY = "overlayType"
        private const val OPACITY_KEY = "overlayOpacity"
        private const val SIZE_KEY = "overlaySize"
        private const val POSITION_X_KEY = "overlayPositionX"
        private const val POSITION_Y_KEY = "overlayPositionY"
        private const val ENERGY_UPDATED_KEY = "overlayEnergyUpdated"
        private const val PLAYED_FIRST_GAME_KEY = "playedFirstGame"
    }

    suspend fun setOverlayType(overlayType: EnergyCounterOverlayType)  {
        settings.putInt(OVERLAY_TYPE_KEY, overlayType.type)
    }

    fun getOverlayType(): Flow<EnergyCounterOverlayType> {
        // With no stored value, 1 is passed to getType, so that type is the default.
        val intValue = settings.getIntFlow(OVERLAY_TYPE_KEY, 1)
        return intValue.map { EnergyCounterOverlayType.getType(it) }
    }

    override suspend fun setOverlayOpacity(opacity: Float) {
        settings.putFloat(OPACITY_KEY, opacity)
    }

    override val overlayOpacity: Flow<Float>
        get() = settings.getFloatFlow(OPACITY_KEY, 0.5f)

    /**
     * Keep 0.5f equal to the default in overlayOpacity so a reset matches a fresh install.
     */
    override suspend fun resetOverlayOpacity() {
        setOverlayOpacity(0.5f)
    }

    suspend fun setOverlaySize(size: Float) {
        settings.putFloat(SIZE_KEY, size)
    }

    fun getOverlaySize(): Flow<Float> {
        return settings.getFloatFlow(SIZE_KEY, 1f)
    }

    /**
     * Must match the 1f default in getOverlaySize.
     */
    suspend fun resetOverlaySize() {
        setOverlaySize(1f)
    }

    suspend fun setShowEnergyUpdated(showEnergyUpdated: Boolean) {
        settings.putBoolean(ENERGY_UPDATED_KEY, showEnergyUpdated)
    }

    fun getShowEnergyUpdated(): Flow<Boolean> {
        return settings.getBooleanFlow(ENERGY_UPDATED_KEY, false)
    }

    private suspend fun setPositionX(x: Int) {
        settings.putInt(POSITION_X_KEY, x)
    }

    private suspend fun getPositionX(): Int {
        return settings.getInt(POSITION_X_KEY, 0)
    }

    private suspend fun setPositionY(y: Int) {
        settings.putInt(POSITION_Y_KEY, y)
    }

    private suspend fun getPositionY(): Int {
        return settings.getInt(POSITION_Y_KEY, 0)
    }

    /**
     * X and y are two separate keys written one after the other. Both read back as 0 until they
     * are first set.
     */
    suspend fun setPosition(x: Int, y: Int) {
        setPositionX(x)
        setPositionY(y)
    }

    suspend fun getPosition(): Pair<Int, Int> {
        val x = getPositionX()
        val y = getPositionY()
        return Pair(x, y)
    }

    /**
     * Inverted flag: a stored true means no game has been played yet. It stays true until
     * setFirstGamePlayed writes false, and it is never set back.
     */
    suspend fun isFirstGame(): Boolean{
        return settings.getBoolean(PLAYED_FIRST_GAME_KEY, true)
    }

    suspend fun setFirstGamePlayed(){
        settings.putBoolean(PLAYED_FIRST_GAME_KEY, false)
    }
}
