/*
 * Pulls the axie detail action out of an overview action and returns null for every other kind,
 * undoing what AxieDetailToOverviewAction wraps.
 */
package app.galtezo.axie.infinity.sections.home.profile.filledProfile.overview

import app.galtezo.axie.infinity.common.profile.domain.AxieDetailAction
import app.galtezo.axie.infinity.common.profile.domain.ProfileOverviewAction

object AxieDetailFromOverviewAction : (ProfileOverviewAction) -> AxieDetailAction? {
  override fun invoke(p1: ProfileOverviewAction): AxieDetailAction? =
    if (p1 is ProfileOverviewAction.AxieDetail) p1.action else null
}
