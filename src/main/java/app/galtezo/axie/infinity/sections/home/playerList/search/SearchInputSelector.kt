/*
 * Selector returning the current search field text from the player-list state.
 */
package app.galtezo.axie.infinity.sections.home.playerList.search

import app.galtezo.axie.infinity.common.playerlist.PlayerListState

private object SearchInputSelector : (PlayerListState) -> String {
  override fun invoke(state: PlayerListState): String = state.searchInput
}
