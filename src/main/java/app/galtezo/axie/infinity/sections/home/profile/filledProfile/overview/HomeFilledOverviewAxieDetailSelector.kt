/*
 * Reads the axie detail out of the profile overview state and pairs with the reducer that writes
 * it; null means no detail is set.
 */
package app.galtezo.axie.infinity.sections.home.profile.filledProfile.overview

import app.galtezo.axie.infinity.common.profile.domain.AxieDetailState
import app.galtezo.axie.infinity.common.profile.domain.ProfileOverviewState

internal object HomeFilledOverviewAxieDetailSelector : (ProfileOverviewState) -> AxieDetailState? {
  override fun invoke(state: ProfileOverviewState): AxieDetailState? = state.axieDetail
}
