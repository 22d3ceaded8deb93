/*
 * Shows the Google Play in-app review flow for the given activity. It first requests a ReviewInfo,
 * then launches the flow with it. onComplete fires once the launch task finishes, whatever its
 * outcome, and onError fires only when the request fails.
 */
package app.galtezo.axie.infinity.common.ratings

import androidx.activity.ComponentActivity
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory

class AppRatingsAndroid(private val activity: ComponentActivity) : AppRatings {

    override fun showAppRatings(onComplete: () -> Unit, onError: () -> Unit) {
        val manager = ReviewManagerFactory.create(activity)
        val request = manager.requestReviewFlow()
        request
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    val reviewInfo: ReviewInfo = task.result
                    manager.launchReviewFlow(activity, reviewInfo).addOnCompleteListener { _ ->
                        onComplete()
                    }
                } else {
                    onError()
                }
            }
    }
}
