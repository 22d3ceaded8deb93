/*
 * Bundles the schedulers and suspend functions the settings feature uses to read and change the
 * app language and auto-lock prevention. The production factory wires them to the miscellaneous
 * settings manager, uses the device locale when no language is saved, and announces each auto-lock
 * change before saving it.
 */
package app.galtezo.axie.infinity.common.settings

import com.badoo.reaktive.scheduler.Scheduler
import android.content.Context
import android.os.Build
import app.galtezo.axie.infinity.common.settings.misc.MiscellaneousSettingsManager
import java.util.Locale

data class SettingsEnvironment(
    val ioScheduler: Scheduler,
    val mainScheduler: Scheduler,
    val checkAppLanguage: suspend () -> AppLanguage,
    val changeAppLanguage: suspend (AppLanguage) -> Unit,
    val checkAutoLockPrevention: suspend () -> Boolean,
    val toggleAutoLockPrevention: suspend (Boolean) -> Unit,
    val subscriptionStatusEnvironment: SubscriptionStatusEnvironment
) {
    companion object
}

fun SettingsEnvironment.Companion.production(
    context: Context,
    autoLockPreventionPublisher: ToggleAutoLockPreventionPublisher,
    userMiscSettings: MiscellaneousSettingsManager,
    subscriptionStatusEnvironment: SubscriptionStatusEnvironment,
    ioScheduler: Scheduler = com.badoo.reaktive.scheduler.ioScheduler,
    mainScheduler: Scheduler = com.badoo.reaktive.scheduler.mainScheduler
) =
    SettingsEnvironment(
        ioScheduler,
        mainScheduler,
        { userMiscSettings.getConfiguredLang() ?: parseLocalLang(context.currentLocale.language) },
        userMiscSettings::setConfiguredLang,
        { userMiscSettings.getIsAutoLockPrevented() },
        {
            // The command is published first and then stored, both with the same flag.
            autoLockPreventionPublisher.publishCommand(it)
            userMiscSettings.setIsAutoLockPrevented(it)
        },
        subscriptionStatusEnvironment
    )

@get:Suppress("DEPRECATION")
private val Context.currentLocale: Locale
    get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        // On API 24 and later, the first entry of the locale list is the primary locale.
        resources.configuration.locales[0]
    } else {
        resources.configuration.locale
    }

/**
 * Only the bare language code is matched, so an unknown code such as "fr" falls back to English.
 */
private fun parseLocalLang(locale: String): AppLanguage =
    when (locale) {
        "en" -> AppLanguage.English
        "es" -> AppLanguage.Spanish
        else -> AppLanguage.English
    }
