/*
 * Actions for the app-rating prompt: checking, showing and hiding it, the user's three answers,
 * and completion with a success flag.
 */
package app.galtezo.axie.infinity.common.ratings

sealed interface AppRatingAction {
    object CheckAppRatings : AppRatingAction
    object ShowAppRatings : AppRatingAction
    object HideAppRatings : AppRatingAction

    object AppRatingRateNow : AppRatingAction
    object AppRatingNoThanks : AppRatingAction
    object AppRatingRemindLater : AppRatingAction

    data class AppRatingCompleted(
        val isSuccess: Boolean
    ) : AppRatingAction
}
