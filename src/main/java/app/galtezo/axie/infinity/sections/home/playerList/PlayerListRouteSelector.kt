/*
 * Reads the current route from player-list state, passing null through unchanged.
 */
package app.galtezo.axie.infinity.sections.home.playerList

import app.galtezo.axie.infinity.common.playerlist.PlayerListRoute
import app.galtezo.axie.infinity.common.playerlist.PlayerListState

object PlayerListRouteSelector: (PlayerListState) -> PlayerListRoute? {
    override fun invoke(state: PlayerListState): PlayerListRoute? {
        return state.route
    }
}
