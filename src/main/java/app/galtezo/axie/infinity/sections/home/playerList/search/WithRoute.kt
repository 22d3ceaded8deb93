/*
 * Setter half of the route lens: it returns a copy of the state with route replaced, where passing
 * null clears the route.
 */
package app.galtezo.axie.infinity.sections.home.playerList.search

import app.galtezo.axie.infinity.common.playerlist.PlayerListRoute
import app.galtezo.axie.infinity.common.playerlist.PlayerListState

internal object WithRoute : (PlayerListState, PlayerListRoute?) -> PlayerListState {
  override fun invoke(source: PlayerListState, route: PlayerListRoute?): PlayerListState {
    return source.copy(route = route)
  }
}
