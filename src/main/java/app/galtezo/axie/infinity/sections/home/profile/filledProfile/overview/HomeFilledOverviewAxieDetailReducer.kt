/*
 * Writes an axie detail into the profile overview state through copy and keeps every other field
 * as it was; passing null clears the stored detail.
 */
package app.galtezo.axie.infinity.sections.home.profile.filledProfile.overview

import app.galtezo.axie.infinity.common.profile.domain.AxieDetailState
import app.galtezo.axie.infinity.common.profile.domain.ProfileOverviewState

internal object HomeFilledOverviewAxieDetailReducer :
    (ProfileOverviewState, AxieDetailState?) -> ProfileOverviewState {
  override fun invoke(
      source: ProfileOverviewState,
      state: AxieDetailState?
  ): ProfileOverviewState = source.copy(
      axieDetail = state
  )
}
