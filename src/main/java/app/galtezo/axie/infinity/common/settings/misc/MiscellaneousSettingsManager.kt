/*
 * Reads and writes app-wide flags, a session counter and the chosen language as named entries in
 * FlowSettings, and every getter and setter suspends on that store. The boolean flags read as
 * false until they are set.
 */
package app.galtezo.axie.infinity.common.settings.misc

import app.galtezo.axie.infinity.common.settings.AppLanguage
import com.russhwolf.settings.ExperimentalSettingsApi
import com.russhwolf.settings.coroutines.FlowSettings

@ExperimentalSettingsApi
class MiscellaneousSettingsManager(private val flowSettings: FlowSettings) {
    suspend fun getHasLinkedProfileOnce(): Boolean {
        return flowSettings.getBoolean(HAS_LINKED_PROFILE_ONCE, false)
    }

    suspend fun setHasLinkedProfileOnce(value: Boolean) {
        flowSettings.putBoolean(HAS_LINKED_PROFILE_ONCE, value)
    }

    suspend fun getIsAutoLockPrevented(): Boolean {
        return flowSettings.getBoolean(IS_AUTO_LOCK_PREVENTED, false)
    }

    suspend fun setIsAutoLockPrevented(value: Boolean) {
        flowSettings.putBoolean(IS_AUTO_LOCK_PREVENTED, value)
    }

    suspend fun getTotalSessionsAndIncrement(): Int {
        // On a fresh store this returns 1 and saves 2; the next call returns 2 and saves 3.
        val result: Int = flowSettings.getInt(TOTAL_SESSIONS, 1)
        flowSettings.putInt(TOTAL_SESSIONS, result + 1)
        return result
    }

    suspend fun getConfiguredLang(): AppLanguage? {
        // If no name is saved, no language is configured and null is returned. A saved name that
        // matches no AppLanguage constant makes valueOf throw.
        val languageName: String = flowSettings.getStringOrNull(CONFIGURED_LANG) ?: return null
        return AppLanguage.valueOf(languageName)
    }

    suspend fun setConfiguredLang(language: AppLanguage) {
        flowSettings.putString(CONFIGURED_LANG, language.name)
    }

    companion object {
        private const val HAS_LINKED_PROFILE_ONCE: String = "HAS_LINKED_PROFILE_ONCE"
        private const val IS_AUTO_LOCK_PREVENTED: String = "IS_AUTO_LOCK_PREVENTED"
        private const val TOTAL_SESSIONS: String = "TOTAL_SESSIONS"
        /**
         * Unlike the other keys, this one is public, so code outside the class can refer to the
         * language entry.
         */
        const val CONFIGURED_LANG: String = "CONFIGURED_LANG"
    }
}
