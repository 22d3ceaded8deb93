/*
 * Wraps an axie detail action in ProfileOverviewAction.AxieDetail so it can travel as an overview
 * action. AxieDetailFromOverviewAction unwraps it.
 */
package app.galtezo.axie.infinity.sections.home.profile.filledProfile.overview

import app.galtezo.axie.infinity.common.profile.domain.AxieDetailAction
import app.galtezo.axie.infinity.common.profile.domain.ProfileOverviewAction

object AxieDetailToOverviewAction : (AxieDetailAction) -> ProfileOverviewAction {
  override fun invoke(p1: AxieDetailAction): ProfileOverviewAction =
    ProfileOverviewAction.AxieDetail(p1)
}
