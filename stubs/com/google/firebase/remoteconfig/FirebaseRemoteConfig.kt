// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, not served). There is
// no config server here: a fetch brings nothing new, so every key reads its default value (0 for
// a number), as the SDK does for a key the server never set. Only a test's own call changes that:
// setting `values`, as if the server had sent them.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseRemoteConfig private constructor() {
    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void> = Tasks.forResult(null)

    /** True only when fetched values were activated; the stand-in server never has any. */
    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(false)

    /** Values the config server holds: none unless a test sets them. */
    var values: Map<String, Long> = emptyMap()

    fun getLong(key: String): Long = values[key] ?: 0L

    companion object {
        private val default by lazy { FirebaseRemoteConfig() }

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = default
    }
}

class FirebaseRemoteConfigSettings private constructor(val minimumFetchIntervalInSeconds: Long) {
    class Builder {
        var minimumFetchIntervalInSeconds: Long = 43200L

        fun build() = FirebaseRemoteConfigSettings(minimumFetchIntervalInSeconds)
    }
}
