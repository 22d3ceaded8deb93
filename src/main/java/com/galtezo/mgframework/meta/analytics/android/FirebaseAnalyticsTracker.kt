/*
 * Sends analytics to Firebase Analytics. Each AmplitudeAndFirebaseEvent is copied into a Bundle
 * whose entries keep the type Firebase accepts, and is then logged under its name. User properties
 * are set as text.
 */
package com.galtezo.mgframework.meta.analytics.android

import android.app.Application
import android.os.Bundle
import com.galtezo.mgframework.meta.analytics.core.AmplitudeAndFirebaseEvent
import com.galtezo.mgframework.meta.analytics.core.AnalyticsTracker
import com.galtezo.mgframework.meta.analytics.core.Event
import com.galtezo.mgframework.meta.analytics.core.UserProperty
import com.google.firebase.analytics.FirebaseAnalytics

internal class FirebaseAnalyticsTracker(application: Application) : AnalyticsTracker {
    private val analytics = FirebaseAnalytics.getInstance(application)

    override fun trackEvent(event: Event) {
        // Other events stop here, so Firebase sees the same events as the Amplitude tracker.
        if (event !is AmplitudeAndFirebaseEvent) return
        // Firebase takes text, long and double parameters; any other value is sent as its text.
        val bundle = Bundle()
        // For example, params 3 (Int) and 2.5f (Float) become long 3 and double 2.5, and true
        // (Boolean) becomes the string "true".
        event.params.forEach { (key, value) ->
            when (value) {
                is Int, is Long, is Short, is Byte -> bundle.putLong(key, (value as Number).toLong())
                is Number -> bundle.putDouble(key, value.toDouble())
                else -> bundle.putString(key, value.toString())
            }
        }
        analytics.logEvent(event.name, bundle)
    }

    override fun trackProperty(property: UserProperty) {
        // A property value of 7 is set as the text "7".
        analytics.setUserProperty(property.name, property.value.toString())
    }
}
