package com.galtezo.mgframework.features.auth.core

/**
 * NotLoggedIn covers both no user and an anonymous one; LoggedIn is a registered account.
 */
sealed interface LoginState {
    object NotLoggedIn : LoginState

    data class LoggedIn(
        val keyId: String,
        val email: String,
    ) : LoginState
}
