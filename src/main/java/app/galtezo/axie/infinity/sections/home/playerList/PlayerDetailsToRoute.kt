/*
 * Wraps a profile state in a PlayerDetails route, undoing PlayerDetailsFromRoute for that route
 * kind.
 */
package app.galtezo.axie.infinity.sections.home.playerList

import app.galtezo.axie.infinity.common.playerlist.PlayerListRoute
import app.galtezo.axie.infinity.common.profile.domain.FilledProfileState

internal val PlayerDetailsToRoute: (FilledProfileState) -> PlayerListRoute =
    {
        PlayerListRoute.PlayerDetails(it)
    }
