/*
 * Writes an axie detail state into the overview state through copy, replacing only axieDetail.
 * Passing null clears the detail part.
 */
package app.galtezo.axie.infinity.sections.home.profile.filledProfile.overview

import app.galtezo.axie.infinity.common.profile.domain.AxieDetailState
import app.galtezo.axie.infinity.common.profile.domain.ProfileOverviewState

object OverviewAxieDetailSetter : (ProfileOverviewState, AxieDetailState?) -> ProfileOverviewState {
  override fun invoke(p1: ProfileOverviewState, p2: AxieDetailState?): ProfileOverviewState =
    p1.copy(axieDetail = p2)
}
