/*
 * Gives the id of the detail's player axie, or null when either the detail or its axie is missing.
 */
package app.galtezo.axie.infinity.sections.home.profile.filledProfile.overview

import app.galtezo.axie.infinity.common.profile.domain.ProfileOverviewState

object OverviewAxieId : (ProfileOverviewState) -> String? {
  override fun invoke(p1: ProfileOverviewState): String? = p1.axieDetail?.playerAxie?.id
}
