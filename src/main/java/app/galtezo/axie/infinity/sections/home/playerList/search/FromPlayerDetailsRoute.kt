/*
 * Reads the FilledProfileState out of a PlayerDetails route and yields null for other routes,
 * pairing with ToPlayerDetailsRoute in one Prism.
 */
package app.galtezo.axie.infinity.sections.home.playerList.search

import app.galtezo.axie.infinity.common.playerlist.PlayerListRoute
import app.galtezo.axie.infinity.common.profile.domain.FilledProfileState

internal object FromPlayerDetailsRoute : (PlayerListRoute) -> FilledProfileState? {
  override fun invoke(route: PlayerListRoute): FilledProfileState? {
    return (route as? PlayerListRoute.PlayerDetails)?.state
  }
}
