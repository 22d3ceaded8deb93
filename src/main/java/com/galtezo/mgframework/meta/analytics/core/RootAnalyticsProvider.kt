package com.galtezo.mgframework.meta.analytics.core

/**
 * Hands every event and property to each provider in list order; with no providers nothing is
 * sent.
 */
class RootAnalyticsProvider(
    private val providers: List<AnalyticsTracker>,
) : AnalyticsTracker {
    override fun trackEvent(event: Event) {
        providers.forEach { it.trackEvent(event) }
    }

    override fun trackProperty(property: UserProperty) {
        providers.forEach { it.trackProperty(property) }
    }
}
