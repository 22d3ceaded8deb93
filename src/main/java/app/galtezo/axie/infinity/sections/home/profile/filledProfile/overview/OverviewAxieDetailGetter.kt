/*
 * Reads the axie detail part of the overview state for the lens in the detail page builders. It is
 * null when none is held.
 */
package app.galtezo.axie.infinity.sections.home.profile.filledProfile.overview

import app.galtezo.axie.infinity.common.profile.domain.AxieDetailState
import app.galtezo.axie.infinity.common.profile.domain.ProfileOverviewState

object OverviewAxieDetailGetter : (ProfileOverviewState) -> AxieDetailState? {
  override fun invoke(p1: ProfileOverviewState): AxieDetailState? = p1.axieDetail
}
