package com.galtezo.mgframework.meta.analytics.core

/**
 * An event that both the Amplitude and the Firebase trackers send.
 */
interface AmplitudeAndFirebaseEvent : Event
