/*
 * Sends the decline choice of the app-rating prompt to the filled-profile store each time it is
 * called, wrapped in FilledProfileAction.AppRating because the store only accepts
 * FilledProfileAction values.
 */
package app.galtezo.axie.infinity.sections.home.profile.filledProfile

import app.galtezo.axie.infinity.common.profile.domain.FilledProfileAction
import app.galtezo.axie.infinity.common.profile.domain.FilledProfileState
import app.galtezo.axie.infinity.common.ratings.AppRatingAction

import com.galtezo.mgframework.architecture.Store

class AppRatingNoThanksLambda(private val store: Store<FilledProfileState, FilledProfileAction>) :
    Function0<Unit> {
  override operator fun invoke() =
      store.send(FilledProfileAction.AppRating(AppRatingAction.AppRatingNoThanks))
}
