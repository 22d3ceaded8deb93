/*
 * Tracks the user as unregistered, then syncs the push notification token.
 */
package com.galtezo.mgframework.features.auth.core

suspend fun AuthEnvironment.onUserNotRegistered() {
    trackUserIsRegistered(false)
    syncPushNotificationToken()
}
