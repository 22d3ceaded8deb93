/*
 * Opens the app-rating prompt and hands it two callbacks bound to the same profile store.
 */
package app.galtezo.axie.infinity.sections.home.profile.filledProfile

import app.galtezo.axie.infinity.common.profile.domain.FilledProfileAction
import app.galtezo.axie.infinity.common.profile.domain.FilledProfileState
import app.galtezo.axie.infinity.common.ratings.AppRatingsAndroid

import com.galtezo.mgframework.architecture.Store

internal class ShowAppRatingsAction constructor(
  private val appRatings: AppRatingsAndroid,
  private val store: Store<FilledProfileState, FilledProfileAction>,
) : Function0<Unit> {
  override fun invoke() {
    // The first callback sends AppRatingCompleted(true) and the second sends false; showAppRatings
    // decides which one runs, if either.
    appRatings.showAppRatings(AppRatingPositiveAction(store), AppRatingNegativeAction(store))
  }
}
