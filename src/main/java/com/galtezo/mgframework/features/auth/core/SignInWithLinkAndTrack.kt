/*
 * Signs in with the received email link and tracks the sign-in only when it succeeds and the email
 * status is Sent.
 */
package com.galtezo.mgframework.features.auth.core

suspend fun AuthEnvironment.signInWithLinkAndTrack(state: AuthState, action: AuthAction) {
    // The action must be ReceivedEmailLink, or this cast throws.
    val link = (action as AuthAction.ReceivedEmailLink).link
    val result = signInWithLink(state.email, link)
    if (result is AuthEnvironment.SignInWithLinkResult.Success) {
        val sentStatus = state.emailSentStatus
        if (sentStatus is EmailSentStatus.Sent) {
            trackEmailSignIn(result.isNewUser, sentStatus.from)
        }
    }
}
