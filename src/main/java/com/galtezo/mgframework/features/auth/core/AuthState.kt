/*
 * State of the auth feature; the defaults describe a signed-out form with nothing sent and no
 * observation running.
 */
package com.galtezo.mgframework.features.auth.core

data class AuthState(
    val loggedInState: LoginState = LoginState.NotLoggedIn,
    val email: String = "",
    val emailSentStatus: EmailSentStatus = EmailSentStatus.NotSent,
    val isObservingIsUserLoggedIn: Boolean = false,
    val isObservingAuthToken: Boolean = false,
) {
    companion object
}
