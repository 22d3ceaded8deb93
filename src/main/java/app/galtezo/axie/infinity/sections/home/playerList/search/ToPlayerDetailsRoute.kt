/*
 * Builds the PlayerDetails route from a profile state, the embedding half of the route prism
 * matched by FromPlayerDetailsRoute.
 */
package app.galtezo.axie.infinity.sections.home.playerList.search

import app.galtezo.axie.infinity.common.playerlist.PlayerListRoute
import app.galtezo.axie.infinity.common.profile.domain.FilledProfileState

internal object ToPlayerDetailsRoute : (FilledProfileState) -> PlayerListRoute {
  override fun invoke(state: FilledProfileState): PlayerListRoute {
    return PlayerListRoute.PlayerDetails(state)
  }
}
