/*
 * Pulls the profile state out of a PlayerDetails route; any other PlayerListRoute gives null
 * instead of throwing.
 */
package app.galtezo.axie.infinity.sections.home.playerList

import app.galtezo.axie.infinity.common.playerlist.PlayerListRoute
import app.galtezo.axie.infinity.common.profile.domain.FilledProfileState

internal val PlayerDetailsFromRoute: (PlayerListRoute) -> FilledProfileState? =
    { route ->
        (route as? PlayerListRoute.PlayerDetails)?.state
    }
