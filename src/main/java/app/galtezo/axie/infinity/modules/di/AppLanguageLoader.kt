package app.galtezo.axie.infinity.modules.di

import app.galtezo.axie.infinity.common.resources.AppLanguage
import app.galtezo.axie.infinity.common.settings.misc.MiscellaneousSettingsManager
import java.util.Locale

/**
 * The language the card data and the backend's language header follow: the one chosen in settings,
 * else the device's (as MainActivity shows the app); any language but Spanish reads as English.
 */
suspend fun loadAppLanguage(settingsManager: MiscellaneousSettingsManager): AppLanguage {
    val chosen = settingsManager.getConfiguredLang()
    val spanish = if (chosen != null) {
        chosen == app.galtezo.axie.infinity.common.settings.AppLanguage.Spanish
    } else {
        Locale.getDefault().language == "es"
    }
    return if (spanish) AppLanguage.Spanish else AppLanguage.English
}
