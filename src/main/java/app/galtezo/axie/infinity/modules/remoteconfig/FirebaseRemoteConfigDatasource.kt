/*
 * Singleton wrapper over Firebase Remote Config that sets a one-hour minimum fetch interval and
 * starts fetchAndActivate during construction without waiting for it, so early reads may see
 * earlier activated values.
 */
package app.galtezo.axie.infinity.modules.remoteconfig

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FirebaseRemoteConfigDatasource @Inject constructor() {
    private val remoteConfig = Firebase.remoteConfig

    init {
        val configSettings = remoteConfigSettings {
            minimumFetchIntervalInSeconds = 3600
        }
        remoteConfig.setConfigSettingsAsync(configSettings)
        remoteConfig.fetchAndActivate()
    }

    val sessionsUntilOpenAppAdIsShown: Int get() {
        return runCatching {
            remoteConfig.getLong("sessions_until_open_app_add").toInt()
        }.getOrElse {
            12
        }
    }
}
