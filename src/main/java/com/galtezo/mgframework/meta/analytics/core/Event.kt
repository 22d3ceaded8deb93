package com.galtezo.mgframework.meta.analytics.core

/**
 * A named analytics event with its parameters, as trackers send it.
 */
interface Event {
    val name: String
    val params: Map<String, Any>
}
