package com.galtezo.mgframework.meta.remote

import kotlinx.coroutines.flow.StateFlow

/**
 * An AuthTokenManager that also publishes the last token it got (null before the first one and
 * after clearToken).
 */
interface FullAuthTokenManager : AuthTokenManager {
    val currentToken: StateFlow<String?>

    fun clearToken()
}
