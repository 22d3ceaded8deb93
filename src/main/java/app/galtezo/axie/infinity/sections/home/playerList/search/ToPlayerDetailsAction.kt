/*
 * Wraps a profile action as PlayerListAction.PlayerDetails, so the derived details store can send
 * it to the player-list store.
 */
package app.galtezo.axie.infinity.sections.home.playerList.search

import app.galtezo.axie.infinity.common.playerlist.PlayerListAction
import app.galtezo.axie.infinity.common.profile.domain.FilledProfileAction

internal object ToPlayerDetailsAction : (FilledProfileAction) -> PlayerListAction {
  override fun invoke(action: FilledProfileAction): PlayerListAction {
    return PlayerListAction.PlayerDetails(action)
  }
}
