/*
 * Reads the route from a list state and returns it unchanged, null included.
 */
package app.galtezo.axie.infinity.sections.home.playerList

import app.galtezo.axie.infinity.common.playerlist.PlayerListRoute
import app.galtezo.axie.infinity.common.playerlist.PlayerListState

internal val StateRouteGetter: (PlayerListState) -> PlayerListRoute? =
    {
        it.route
    }
