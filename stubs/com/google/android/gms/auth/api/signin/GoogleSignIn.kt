// Stand-in for Google Sign-In (com.google.android.gms:play-services-auth). The served library
// signs in through Google Play services, which this host lacks. Here the sign-in screen is an
// intent whose result data stands for the chosen Google account (an "email" extra names it): it
// yields an account with an ID token, which the Firebase Auth stand-in accepts as a credential.
package com.google.android.gms.auth.api.signin

import android.app.Activity
import android.content.Intent
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

object GoogleSignIn {
    @JvmStatic
    fun getClient(activity: Activity, options: GoogleSignInOptions): GoogleSignInClient =
        GoogleSignInClient(options)

    /** A null result is a cancelled sign-in (status code 12501, as the SDK reports it). */
    @JvmStatic
    fun getSignedInAccountFromIntent(data: Intent?): Task<GoogleSignInAccount> =
        if (data == null) Tasks.forException(ApiException(Status(12501)))
        else Tasks.forResult(GoogleSignInAccount("google-id-token-" + (data.getStringExtra("email") ?: "user@example.com")))
}

class GoogleSignInClient internal constructor(private val options: GoogleSignInOptions) {
    val signInIntent: Intent
        get() = Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN")
            .putExtra("serverClientId", options.serverClientId)
}

class GoogleSignInAccount internal constructor(val idToken: String?)

class GoogleSignInOptions private constructor(internal val serverClientId: String?) {
    class Builder(options: GoogleSignInOptions) {
        private var serverClientId = options.serverClientId

        fun requestIdToken(serverClientId: String) = apply { this.serverClientId = serverClientId }

        fun requestEmail() = this

        fun build() = GoogleSignInOptions(serverClientId)
    }

    companion object {
        @JvmField
        val DEFAULT_SIGN_IN = GoogleSignInOptions(null)
    }
}
