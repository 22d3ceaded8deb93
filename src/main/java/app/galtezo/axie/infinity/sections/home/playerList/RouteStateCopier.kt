/*
 * Returns a copy of the list state with only its route replaced; passing null clears the route.
 */
package app.galtezo.axie.infinity.sections.home.playerList

import app.galtezo.axie.infinity.common.playerlist.PlayerListRoute
import app.galtezo.axie.infinity.common.playerlist.PlayerListState

internal val RouteStateCopier: (PlayerListState, PlayerListRoute?) -> PlayerListState =
    { source, route ->
        source.copy(route = route)
    }
