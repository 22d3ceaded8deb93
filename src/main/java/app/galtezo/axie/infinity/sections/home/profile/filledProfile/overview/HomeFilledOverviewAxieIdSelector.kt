/*
 * Returns the id of the detailed player axie, or null when the detail, its player axie or the id
 * is absent.
 */
package app.galtezo.axie.infinity.sections.home.profile.filledProfile.overview

import app.galtezo.axie.infinity.common.profile.domain.ProfileOverviewState

internal object HomeFilledOverviewAxieIdSelector : (ProfileOverviewState) -> String? {
  override fun invoke(state: ProfileOverviewState): String? = state
      .axieDetail
      ?.playerAxie
      ?.id
}
