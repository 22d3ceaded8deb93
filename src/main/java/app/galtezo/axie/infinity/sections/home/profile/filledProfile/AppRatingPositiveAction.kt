/*
 * Reports a finished app-rating flow to the profile store with a true result; it is the
 * counterpart of the negative action, which sends false.
 */
package app.galtezo.axie.infinity.sections.home.profile.filledProfile

import app.galtezo.axie.infinity.common.profile.domain.FilledProfileAction
import app.galtezo.axie.infinity.common.profile.domain.FilledProfileState
import app.galtezo.axie.infinity.common.ratings.AppRatingAction

import com.galtezo.mgframework.architecture.Store

internal class AppRatingPositiveAction constructor(
  private val store: Store<FilledProfileState, FilledProfileAction>,
) : Function0<Unit> {
  override fun invoke() {
    store.send(FilledProfileAction.AppRating(AppRatingAction.AppRatingCompleted(true)))
  }
}
