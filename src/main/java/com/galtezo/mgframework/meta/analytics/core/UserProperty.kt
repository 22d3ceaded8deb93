package com.galtezo.mgframework.meta.analytics.core

/**
 * A property set on the current user, kept by the analytics services until it is set again.
 */
abstract class UserProperty {
    abstract val name: String
    abstract val value: Any
}
