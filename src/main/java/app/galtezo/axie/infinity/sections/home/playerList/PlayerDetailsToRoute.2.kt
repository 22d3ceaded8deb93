package app.galtezo.axie.infinity.sections.home.playerList

import app.galtezo.axie.infinity.common.playerlist.PlayerListRoute
import app.galtezo.axie.infinity.common.profile.domain.FilledProfileState

/**
 * Builds the prism's embed side by wrapping a profile state as the PlayerDetails route.
 */
internal object PlayerDetailsToRoute : (FilledProfileState) -> PlayerListRoute {
  override operator fun invoke(state: FilledProfileState): PlayerListRoute =
    PlayerListRoute.PlayerDetails(state)
}
