/*
 * Finds the ComponentActivity behind a Context by peeling off ContextWrapper layers.
 */
@file:JvmName("SignInPageKt")

package app.galtezo.axie.infinity.sections.auth

import android.content.Context
import android.content.ContextWrapper
import androidx.activity.ComponentActivity

// todo maybe move to components or modules/sideEffects
internal tailrec fun getActivity(context: Context): ComponentActivity? {
    // Recurses through baseContext and returns null once a context is neither kind.
    return when (context) {
        is ComponentActivity -> context
        is ContextWrapper -> getActivity(context.baseContext)
        else -> null
    }
}
