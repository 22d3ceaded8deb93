/*
 * Helpers that start activities, sending any thrown exception to a callback, and detect intents
 * that carry the paywall extra.
 */
package app.galtezo.axie.infinity.extensions

import android.content.Context
import android.content.Intent
import android.net.Uri

fun Context.launchViewIntent(url: String, onError: () -> Unit = {}) {
    tryStartActivity(Intent(Intent.ACTION_VIEW).apply {
        data = Uri.parse(url)
    }, onError)
}

fun Context.tryStartActivity(intent: Intent, onError: () -> Unit = {}) {
    try {
        startActivity(intent)
    } catch (e: Exception) {
        onError()
    }
}

const val PAYWALL_INTENT = "paywall_intent"

fun Intent?.checkIntentPaywall(isPaywallIntent: () -> Unit) {
    // A null intent, or one without the extra, does nothing; only the extra's presence counts, not
    // its value.
    if (this?.hasExtra(PAYWALL_INTENT) == true) {
        isPaywallIntent()
    }
}
