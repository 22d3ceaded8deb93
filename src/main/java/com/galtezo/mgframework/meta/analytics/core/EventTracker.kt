/*
 * Contract for anything that accepts analytics events; AnalyticsTracker extends it.
 */
package com.galtezo.mgframework.meta.analytics.core

interface EventTracker {
    fun trackEvent(event: Event)
}
