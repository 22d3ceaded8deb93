/*
 * Signs in anonymously, then tracks the user as not registered.
 */
package com.galtezo.mgframework.features.auth.core

suspend fun AuthEnvironment.loginAnonymouslyAndTrack() {
    loginAnonymously()
    trackUserIsRegistered(false)
}
