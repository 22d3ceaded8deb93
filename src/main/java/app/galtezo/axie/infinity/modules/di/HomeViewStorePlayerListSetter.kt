package app.galtezo.axie.infinity.modules.di

import app.galtezo.axie.infinity.common.playerlist.PlayerListState
import app.galtezo.axie.infinity.common.root.ourRedux.AppState

/**
 * Setter paired with HomeViewStorePlayerListGetter; replaces only the player-list slice.
 */
internal object HomeViewStorePlayerListSetter : (AppState, PlayerListState) -> AppState {
    override fun invoke(state: AppState, playerList: PlayerListState): AppState = state.copy(playerList = playerList)
}
