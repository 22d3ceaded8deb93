/*
 * Maps a player list route to the profile state it carries. A PlayerDetails route yields its
 * embedded state, and every other route yields null, which serves as the prism's extract step.
 */
package app.galtezo.axie.infinity.sections.home.playerList

import app.galtezo.axie.infinity.common.playerlist.PlayerListRoute
import app.galtezo.axie.infinity.common.profile.domain.FilledProfileState

internal object RouteToPlayerDetailsState : (PlayerListRoute) -> FilledProfileState? {
  override operator fun invoke(route: PlayerListRoute): FilledProfileState? = when (route) {
    is PlayerListRoute.PlayerDetails -> route.state
    else -> null
  }
}
