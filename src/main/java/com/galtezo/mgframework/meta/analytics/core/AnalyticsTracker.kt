package com.galtezo.mgframework.meta.analytics.core

interface AnalyticsTracker : EventTracker {
    fun trackProperty(property: UserProperty)

    /**
     * Lets platform modules declare factories such as AnalyticsTracker.production.
     */
    companion object
}
