/*
 * Performs the same lookup as StateRouteGetter, returning the state's route or null.
 */
package app.galtezo.axie.infinity.sections.home.playerList

import app.galtezo.axie.infinity.common.playerlist.PlayerListRoute
import app.galtezo.axie.infinity.common.playerlist.PlayerListState

internal val StateRouteSelector: (PlayerListState) -> PlayerListRoute? =
    {
        it.route
    }
