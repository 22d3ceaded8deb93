/*
 * Holds one immutable profile-overview snapshot of the SLP rate and summary, the axie list, the
 * selected axie detail and the route. The defaults give an idle, empty state, and copy() produces
 * each later state.
 */
package app.galtezo.axie.infinity.common.profile.domain

import app.galtezo.axie.infinity.common.player.domain.models.PlayerAxieBasics
import app.galtezo.axie.infinity.common.player.domain.models.SLPSummary
import app.galtezo.axie.infinity.common.utils.Resource

data class PartialProfileOverviewState(
    val slpToUsdRatio: Float = 0f,
    val slpSummary: Resource<SLPSummary> = Resource.Idle,
    val axies: Resource<List<PlayerAxieBasics>> = Resource.Idle,
    val axieDetail: AxieDetailState? = null,
    val route: ProfileOverviewInternalRoute? = null,
)
