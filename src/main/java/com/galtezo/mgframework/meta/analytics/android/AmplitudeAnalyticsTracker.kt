/*
 * Sends analytics to Amplitude through the library's shared default client. Events go only when
 * they are AmplitudeAndFirebaseEvent, and user properties always go, each sent as its text.
 */
package com.galtezo.mgframework.meta.analytics.android

import android.app.Application
import com.amplitude.api.Amplitude
import com.amplitude.api.Identify
import com.galtezo.mgframework.meta.analytics.core.AmplitudeAndFirebaseEvent
import com.galtezo.mgframework.meta.analytics.core.AnalyticsTracker
import com.galtezo.mgframework.meta.analytics.core.Event
import com.galtezo.mgframework.meta.analytics.core.UserProperty
import org.json.JSONObject

internal class AmplitudeAnalyticsTracker(application: Application, apiKey: String) : AnalyticsTracker {
    /**
     * enableForegroundTracking has the library follow the app's activity lifecycle to track
     * sessions.
     */
    private val client = Amplitude.getInstance()
        .initialize(application, apiKey)
        .enableForegroundTracking(application)

    override fun trackEvent(event: Event) {
        if (event !is AmplitudeAndFirebaseEvent) return
        client.logEvent(event.name, JSONObject(event.params))
    }

    override fun trackProperty(property: UserProperty) {
        // The value goes as its text, so a property value of 7 reaches Amplitude as the string
        // "7".
        client.identify(Identify().set(property.name, property.value.toString()))
    }
}
