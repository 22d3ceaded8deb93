package com.galtezo.mgframework.meta.analytics.android

import android.app.Application
import com.galtezo.mgframework.meta.analytics.core.AnalyticsTracker
import com.galtezo.mgframework.meta.analytics.core.RootAnalyticsProvider

/**
 * Sends every event and user property to Amplitude (with the given API key) and to Firebase
 * Analytics.
 */
fun AnalyticsTracker.Companion.production(
    application: Application,
    amplitudeApiKey: String,
): AnalyticsTracker = RootAnalyticsProvider(
    listOf(
        AmplitudeAnalyticsTracker(application, amplitudeApiKey),
        FirebaseAnalyticsTracker(application),
    )
)
