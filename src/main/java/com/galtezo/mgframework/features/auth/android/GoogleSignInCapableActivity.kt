package com.galtezo.mgframework.features.auth.android

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import com.galtezo.mgframework.features.auth.core.analytics.AuthEvents
import com.galtezo.mgframework.meta.analytics.core.AnalyticsTracker
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase

/**
 * An activity that can sign the user in with a Google account.
 */
interface GoogleSignInCapableActivity {
    /**
     * The screen the running Google sign-in was started from.
     */
    var authTrigger: AuthEvents.Trigger

    fun startGoogleSignIn(authTrigger: AuthEvents.Trigger, handleCompletion: (success: Boolean) -> Unit)

    /**
     * The server client id that Google issues the ID token for.
     */
    fun getGoogleIdToken(): String

    /**
     * Registers the Google account picker. A chosen account signs in to Firebase with its ID
     * token; a successful sign-in is tracked with authTrigger before onSuccess runs. A cancelled
     * pick or a failed sign-in calls onFailure.
     */
    fun registerGoogleSignInLauncher(
        activity: ComponentActivity,
        analyticsTracker: AnalyticsTracker,
        onSuccess: () -> Unit,
        onFailure: () -> Unit,
    ): ActivityResultLauncher<Unit> =
        activity.registerForActivityResult(GoogleSignInContract(activity, getGoogleIdToken())) { idToken ->
            if (idToken == null) {
                onFailure()
                return@registerForActivityResult
            }
            Firebase.auth.signInWithCredential(GoogleAuthProvider.getCredential(idToken, null))
                .addOnCompleteListener(activity) { task ->
                    if (task.isSuccessful) {
                        val isNewUser = task.result?.additionalUserInfo?.isNewUser == true
                        analyticsTracker.trackEvent(AuthEvents.DidSignIn(AuthEvents.Method.Google, isNewUser, authTrigger))
                        onSuccess()
                    } else {
                        onFailure()
                    }
                }
        }
}

/**
 * Opens Google's account picker and gives back the chosen account's ID token, or null.
 */
private class GoogleSignInContract(
    private val activity: Activity,
    private val serverClientId: String,
) : ActivityResultContract<Unit, String?>() {
    override fun createIntent(context: Context, input: Unit): Intent {
        val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(serverClientId)
            .requestEmail()
            .build()
        return GoogleSignIn.getClient(activity, options).signInIntent
    }

    override fun parseResult(resultCode: Int, intent: Intent?): String? {
        val account = GoogleSignIn.getSignedInAccountFromIntent(intent)
        return if (account.isSuccessful) account.result?.idToken else null
    }
}
