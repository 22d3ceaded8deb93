package app.galtezo.axie.infinity.modules.di

import app.galtezo.axie.infinity.common.playerlist.PlayerListState
import app.galtezo.axie.infinity.common.root.ourRedux.AppState

/**
 * Getter of the lens HomeViewStorePlayerListSelector builds; reads the player-list slice.
 */
internal object HomeViewStorePlayerListGetter : (AppState) -> PlayerListState {
    override fun invoke(state: AppState): PlayerListState = state.playerList
}
