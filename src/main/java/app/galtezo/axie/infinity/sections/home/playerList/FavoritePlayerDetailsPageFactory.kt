/*
 * Builds a PlayerDetailsPage from a navigation binding and a profile state binding. It pairs the
 * wallet address from the current profile state with a child store derived from the shared player
 * list store. The child reads the list route through a prism whose extract step is
 * RouteToPlayerDetailsState, so it sees a state only while the route is PlayerDetails. Child
 * actions are wrapped by PlayerListAction.playerDetails.embed before they reach the parent store.
 */
package app.galtezo.axie.infinity.sections.home.playerList

import app.galtezo.axie.infinity.common.playerlist.PlayerListAction
import app.galtezo.axie.infinity.common.playerlist.PlayerListState
import app.galtezo.axie.infinity.common.profile.domain.FilledProfileState
import app.galtezo.axie.infinity.sections.home.profile.filledProfile.PlayerDetailsPage
import com.galtezo.mgframework.architecture.Prism
import com.galtezo.mgframework.architecture.Store
import com.galtezo.mgframework.architecture.asOptional
import com.galtezo.mgframework.compose.architecture.Binding

internal class FavoritePlayerDetailsPageFactory(
  private val store: Store<PlayerListState, PlayerListAction>
) : (Binding<Boolean>, Binding<FilledProfileState>) -> PlayerDetailsPage {
  /**
   * The wallet address is taken from profileStateBinding.value when invoke runs. Only navBinding
   * is handed on to the page as a binding.
   */
  override operator fun invoke(
    navBinding: Binding<Boolean>,
    profileStateBinding: Binding<FilledProfileState>
  ): PlayerDetailsPage = PlayerDetailsPage(
    profileStateBinding.value.playerInfo.walletAddress,
    // Scopes the list store to the player details route and its actions
    store.derived(
      (PlayerListState.route.asOptional() + Prism(PlayerDetailsToRoute, RouteToPlayerDetailsState)).extract,
      PlayerListAction.playerDetails.embed
    ),
    navBinding
  )
}
