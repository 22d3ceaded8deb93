/*
 * Reports a finished app-rating flow to the profile store with a false result; it takes no
 * arguments, so it fits wherever a plain callback is expected.
 */
package app.galtezo.axie.infinity.sections.home.profile.filledProfile

import app.galtezo.axie.infinity.common.profile.domain.FilledProfileAction
import app.galtezo.axie.infinity.common.profile.domain.FilledProfileState
import app.galtezo.axie.infinity.common.ratings.AppRatingAction

import com.galtezo.mgframework.architecture.Store

internal class AppRatingNegativeAction constructor(
  private val store: Store<FilledProfileState, FilledProfileAction>,
) : Function0<Unit> {
  override fun invoke() {
    store.send(FilledProfileAction.AppRating(AppRatingAction.AppRatingCompleted(false)))
  }
}
