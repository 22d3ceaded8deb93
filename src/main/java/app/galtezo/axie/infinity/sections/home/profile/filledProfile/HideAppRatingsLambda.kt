/*
 * Sends the request to hide the app-rating prompt to the filled-profile store each time it is
 * called, wrapped in FilledProfileAction.AppRating so the store accepts it.
 */
package app.galtezo.axie.infinity.sections.home.profile.filledProfile

import app.galtezo.axie.infinity.common.profile.domain.FilledProfileAction
import app.galtezo.axie.infinity.common.profile.domain.FilledProfileState
import app.galtezo.axie.infinity.common.ratings.AppRatingAction

import com.galtezo.mgframework.architecture.Store

class HideAppRatingsLambda(private val store: Store<FilledProfileState, FilledProfileAction>) :
    Function0<Unit> {
  override operator fun invoke() =
      store.send(FilledProfileAction.AppRating(AppRatingAction.HideAppRatings))
}
