/*
 * Maps an optional wallet address to a navigation action: a non-null address targets the
 * player-details route tag for that address, and null clears navigation.
 */
package app.galtezo.axie.infinity.sections.home.playerList.search

import app.galtezo.axie.infinity.common.playerlist.PlayerListAction
import app.galtezo.axie.infinity.common.playerlist.PlayerListRoute

internal object PlayerDetailsNavigation : (String?) -> PlayerListAction {
  override fun invoke(walletAddress: String?): PlayerListAction {
    return when {
      walletAddress != null ->
          PlayerListAction.SetNavigation(
              PlayerListRoute.Tag.PlayerDetails(
                  walletAddress,
              ),
          )
      else -> PlayerListAction.SetNavigation(null)
    }
  }
}
