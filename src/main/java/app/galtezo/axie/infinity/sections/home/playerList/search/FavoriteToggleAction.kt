/*
 * Turns a favorite toggle's new Boolean value into the player-list action that adds the result's
 * owner to favorites or removes them.
 */
package app.galtezo.axie.infinity.sections.home.playerList.search

import app.galtezo.axie.infinity.common.axie.data.models.AxieInfoBasics
import app.galtezo.axie.infinity.common.playerlist.PlayerListAction

internal class FavoriteToggleAction(
  private val axieInfo: AxieInfoBasics
) : (Boolean) -> PlayerListAction {
  override fun invoke(favorited: Boolean): PlayerListAction {
    return if (favorited) {
      // Adding needs the owner name as well, while removal is keyed by the owner alone.
      PlayerListAction.AddToFavorites(
        axieInfo.owner,
        axieInfo.ownerName
      )
    } else {
      PlayerListAction.RemoveFromFavorites(
        axieInfo.owner
      )
    }
  }
}
