/*
 * Tracks the user as registered, clears the auth token, then syncs the push token.
 */
package com.galtezo.mgframework.features.auth.core

suspend fun AuthEnvironment.onUserRegistered() {
    trackUserIsRegistered(true)
    clearAuthToken()
    syncPushNotificationToken()
}
