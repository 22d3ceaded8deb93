/*
 * Turns an optional axie id into a SetAxieDetail overview action, and a null id is kept as null.
 */
package app.galtezo.axie.infinity.sections.home.profile.filledProfile.overview

import app.galtezo.axie.infinity.common.profile.domain.ProfileOverviewAction

object SetAxieDetailAction : (String?) -> ProfileOverviewAction {
  override fun invoke(p1: String?): ProfileOverviewAction = ProfileOverviewAction.SetAxieDetail(p1)
}
