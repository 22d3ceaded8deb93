/*
 * Unwraps the FilledProfileAction inside a PlayerListAction.PlayerDetails and returns null for
 * every other action, undoing what ToPlayerDetailsAction wraps.
 */
package app.galtezo.axie.infinity.sections.home.playerList.search

import app.galtezo.axie.infinity.common.playerlist.PlayerListAction
import app.galtezo.axie.infinity.common.profile.domain.FilledProfileAction

internal object FromPlayerDetailsAction : (PlayerListAction) -> FilledProfileAction? {
  override fun invoke(action: PlayerListAction): FilledProfileAction? {
    return (action as? PlayerListAction.PlayerDetails)?.action
  }
}
