/*
 * Side effects the app-rating flow needs. checkAppRatings yields a Boolean effect for a given
 * trigger. The tracking and outcome calls are generic in the action type A, so each fits into an
 * effect of whatever action type the caller uses; every tracking call takes a funnelId and the
 * trigger.
 */
package app.galtezo.axie.infinity.common.ratings

import app.galtezo.axie.infinity.common.ratings.analytics.AppRatingsEvents
import com.galtezo.mgframework.architecture.Effect

interface AppRatingEnvironment {
    fun checkAppRatings(trigger: AppRatingsEvents.Trigger): Effect<Boolean>

    fun <A> trackWillSeeAppRating(
        funnelId: String,
        trigger: AppRatingsEvents.Trigger
    ): Effect<A>

    fun <A> trackDidSeeAppRating(
        funnelId: String,
        willRate: AppRatingsEvents.Answer,
        trigger: AppRatingsEvents.Trigger
    ): Effect<A>

    fun <A> trackDidCompleteAppRating(
        funnelId: String,
        success: Boolean,
        trigger: AppRatingsEvents.Trigger
    ): Effect<A>

    fun <A> appRatingsCompleted(): Effect<A>
    fun <A> appRatingsNoThanks(): Effect<A>
    fun <A> appRatingsRemindLater(): Effect<A>

    /**
     * The empty companion lets extensions be declared on AppRatingEnvironment.Companion.
     */
    companion object
}
