/*
 * Wraps a FilledProfileState in PlayerListRoute.PlayerDetails, and FromPlayerDetailsRouteInner
 * reads the same state back out.
 */
package app.galtezo.axie.infinity.sections.home.playerList.search

import app.galtezo.axie.infinity.common.playerlist.PlayerListRoute
import app.galtezo.axie.infinity.common.profile.domain.FilledProfileState

internal object ToPlayerDetailsRouteInner : (FilledProfileState) -> PlayerListRoute {
  override fun invoke(state: FilledProfileState): PlayerListRoute {
    return PlayerListRoute.PlayerDetails(state)
  }
}
