/*
 * Requests a Play in-app review flow for an Activity and opens the app's store page instead when
 * the request fails.
 */
package app.galtezo.axie.infinity.modules.sideEffects

import android.app.Activity
import app.galtezo.axie.infinity.extensions.launchViewIntent
import com.google.android.play.core.review.ReviewManagerFactory

fun openAppReviewDialog(context: Activity, onSuccess: () -> Unit, onError: () -> Unit) {
    val manager = ReviewManagerFactory.create(context)

    val request = manager.requestReviewFlow()
    request.addOnCompleteListener { task2 ->
        try {
            if (task2.isSuccessful) {
                val reviewInfo = task2.result
                val flow = manager.launchReviewFlow(context, reviewInfo)
                // A complete listener fires on both success and failure, so onSuccess runs once
                // the launch finishes either way.
                flow.addOnCompleteListener {
                    onSuccess()
                }
            } else {
                // Neither callback runs on this branch; onError covers only exceptions thrown
                // inside the listener.
                context.launchViewIntent("https://play.google.com/store/apps/details?id=app.galtezo.axie.infinity")
            }
        } catch (e: Exception) {
            onError()
        }
    }
}
