/*
 * Logs out, clears the auth token, then tracks the logout.
 */
package com.galtezo.mgframework.features.auth.core

suspend fun AuthEnvironment.logOutAndTrack() {
    logOut()
    clearAuthToken()
    trackLogOut()
}
