/*
 * Implements ObservableSettings on an in-memory map. Each put and remove writes the map and then
 * calls the stored callback if the key equals the one last passed to addListener. Reads cast the
 * stored value to the requested type and fall back to the default.
 */
package app.galtezo.axie.infinity.common.settings

import com.russhwolf.settings.ExperimentalSettingsApi
import com.russhwolf.settings.ObservableSettings
import com.russhwolf.settings.SettingsListener

// In-memory settings that notify a single listener about changes to one key.
class FakeSettings : ObservableSettings {
    /**
     * Values keep their runtime type and the getters use a safe cast, so after putInt("k", 1) a
     * getLong("k", 0L) returns 0L because a boxed Int is not a Long.
     */
    private val memory = mutableMapOf<String, Any?>()
    /**
     * Only one key and one callback are held; each addListener call replaces both, so earlier
     * registrations stop being notified.
     */
    private var listeningKey: String? = null
    private var listener : (() -> Unit)? = null
    override val keys: Set<String>
        get() = memory.keys

    override val size: Int
        get() = memory.size

    /**
     * Unlike put and remove, clearing does not invoke the listener.
     */
    override fun clear() {
        memory.clear()
    }

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean = getBooleanOrNull(key) ?: defaultValue

    override fun getBooleanOrNull(key: String): Boolean? = memory[key] as? Boolean

    override fun getDouble(key: String, defaultValue: Double): Double = getDoubleOrNull(key) ?: defaultValue

    override fun getDoubleOrNull(key: String): Double? = memory[key] as? Double

    override fun getFloat(key: String, defaultValue: Float): Float = getFloatOrNull(key) ?: defaultValue

    override fun getFloatOrNull(key: String): Float? = memory[key] as? Float

    override fun getInt(key: String, defaultValue: Int): Int = getIntOrNull(key) ?: defaultValue

    override fun getIntOrNull(key: String): Int? = memory[key] as? Int

    override fun getLong(key: String, defaultValue: Long): Long = getLongOrNull(key) ?: defaultValue

    override fun getLongOrNull(key: String): Long? = memory[key] as? Long

    override fun getString(key: String, defaultValue: String): String = getStringOrNull(key) ?: defaultValue

    override fun getStringOrNull(key: String): String? = memory[key] as? String

    override fun hasKey(key: String): Boolean = memory.containsKey(key)

    override fun putBoolean(key: String, value: Boolean) {
        memory[key] = value
        // Notification happens on every write to the watched key, even when the value is
        // unchanged.
        if (key == listeningKey) {
            listener?.invoke()
        }
    }

    override fun putDouble(key: String, value: Double) {
        memory[key] = value
        if (key == listeningKey) {
            listener?.invoke()
        }
    }

    override fun putFloat(key: String, value: Float) {
        memory[key] = value
        if (key == listeningKey) {
            listener?.invoke()
        }
    }

    override fun putInt(key: String, value: Int) {
        memory[key] = value
        if (key == listeningKey) {
            listener?.invoke()
        }
    }

    override fun putLong(key: String, value: Long) {
        memory[key] = value
        if (key == listeningKey) {
            listener?.invoke()
        }
    }

    override fun putString(key: String, value: String) {
        memory[key] = value
        if (key == listeningKey) {
            listener?.invoke()
        }
    }

    /**
     * The listener fires even when the key was not present.
     */
    override fun remove(key: String) {
        memory.remove(key)
        if (key == listeningKey) {
            listener?.invoke()
        }
    }

    @ExperimentalSettingsApi
    override fun addListener(key: String, callback: () -> Unit): SettingsListener {
        listeningKey = key
        listener = callback

        return object : SettingsListener {
            /**
             * Nulls the shared callback but leaves listeningKey set; since the field is shared,
             * deactivating any handle silences whichever callback is current.
             */
            override fun deactivate() {
                listener = null
            }
        }
    }
}
