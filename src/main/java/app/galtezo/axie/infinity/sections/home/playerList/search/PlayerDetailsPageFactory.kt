/*
 * Builds, for one search result, a function that turns a Boolean navigation binding into a
 * PlayerDetailsPage for the result's owner. The page gets a store derived from the player-list
 * store. State is read through the RouteOf/WithRoute lens, made optional and then composed with
 * the PlayerDetails route prism. Page actions are wrapped as PlayerListAction.PlayerDetails before
 * they reach the parent store.
 */
package app.galtezo.axie.infinity.sections.home.playerList.search

import app.galtezo.axie.infinity.common.axie.data.models.AxieInfoBasics
import app.galtezo.axie.infinity.common.playerlist.PlayerListAction
import app.galtezo.axie.infinity.common.playerlist.PlayerListState
import app.galtezo.axie.infinity.sections.home.profile.filledProfile.PlayerDetailsPage
import com.galtezo.mgframework.architecture.Lens
import com.galtezo.mgframework.architecture.Prism
import com.galtezo.mgframework.architecture.Store
import com.galtezo.mgframework.architecture.asOptional
import com.galtezo.mgframework.compose.architecture.Binding

@Suppress("FunctionName")
internal fun PlayerDetailsPageFactory(
  axieInfo: AxieInfoBasics,
  store: Store<PlayerListState, PlayerListAction>
): (Binding<Boolean>) -> PlayerDetailsPage {
  // Each call of the returned lambda derives a fresh store from the captured store and axieInfo.
  return { nav ->
    PlayerDetailsPage(
      axieInfo.owner,
      // Narrows the list store to the player-details route state and its actions
      store.derived(
        (Lens(
          RouteOf,
          WithRoute
        ).asOptional() + Prism(
          ToPlayerDetailsRoute,
          FromPlayerDetailsRoute
        )).extract,
        Prism(
          ToPlayerDetailsAction,
          FromPlayerDetailsAction
        ).embed
      ),
      nav
    )
  }
}
