/*
 * Reads the wallet address of the player whose details are shown, giving null when there is no
 * route or the route is not a player-details route.
 */
package app.galtezo.axie.infinity.sections.home.playerList.search

import app.galtezo.axie.infinity.common.playerlist.PlayerListRoute
import app.galtezo.axie.infinity.common.playerlist.PlayerListState
import app.galtezo.axie.infinity.common.profile.domain.FilledProfileState

import com.galtezo.mgframework.architecture.Prism

internal object PlayerDetailsWalletAddress : (PlayerListState) -> String? {
  override fun invoke(state: PlayerListState): String? {
    // Destructuring takes the state's first component, the nullable current route.
    val (route) = state
    return route
        ?.let {
          Prism<PlayerListRoute, FilledProfileState>(
                  { profile -> PlayerListRoute.PlayerDetails(profile) },
                  { candidate -> (candidate as? PlayerListRoute.PlayerDetails)?.state },
              )
              .extract(it)
        }
        ?.playerInfo
        ?.walletAddress
  }
}
