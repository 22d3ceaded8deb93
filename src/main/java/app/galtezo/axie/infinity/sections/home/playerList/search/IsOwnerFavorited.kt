/*
 * Reports whether a search result's owner is favorited from an already fetched Resource, for use
 * as the getter of a view-store binding.
 */
package app.galtezo.axie.infinity.sections.home.playerList.search

import app.galtezo.axie.infinity.common.playerlist.FavoritedAxieInfo
import app.galtezo.axie.infinity.common.playerlist.PlayerListState
import app.galtezo.axie.infinity.common.utils.Resource

internal class IsOwnerFavorited(
  private val result: Resource<FavoritedAxieInfo>
) : (PlayerListState) -> Boolean {

  @Suppress("UNCHECKED_CAST")
  override fun invoke(state: PlayerListState): Boolean {
    // Precondition: result must be Resource.Loaded, or the cast throws ClassCastException, since
    // the erased type argument leaves only the class checked.
    return (result as Resource.Loaded<FavoritedAxieInfo>).data.isOwnerFavorited
  }
}
