/*
 * Holds language, auto-lock flag and optional route, defaulting to English, false and null.
 */
package app.galtezo.axie.infinity.common.settings

data class PartialSettingsState(
        val appLanguage: AppLanguage = AppLanguage.English,
        val autoLockDisabled: Boolean = false,
        val settingsRoute: SettingsRoute? = null
)
