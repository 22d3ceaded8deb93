package com.galtezo.mgframework.features.auth.android

import android.content.Intent
import androidx.activity.ComponentActivity
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase

/**
 * An activity that the sign-in links mailed to the user open.
 */
interface PasswordlessCapableActivity {
    /**
     * Calls onEmailLink with the link the activity was opened with, when it is a sign-in link.
     */
    fun checkIntentHasEmailLink(activity: ComponentActivity, intent: Intent?, onEmailLink: (String) -> Unit) {
        val link = (intent ?: activity.intent)?.data?.toString() ?: return
        if (Firebase.auth.isSignInWithEmailLink(link)) {
            onEmailLink(link)
        }
    }
}
