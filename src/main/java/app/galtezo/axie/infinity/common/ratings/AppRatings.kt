/*
 * Shows the rating prompt and reports through one of two callbacks.
 */
package app.galtezo.axie.infinity.common.ratings

interface AppRatings {
    fun showAppRatings(onComplete: () -> Unit, onError: () -> Unit)
}
