package app.galtezo.axie.infinity.modules.di

import app.galtezo.axie.infinity.common.playerlist.PlayerListState
import app.galtezo.axie.infinity.common.root.ourRedux.AppState

/**
 * Set side of the player-list Lens: a copy of AppState with only playerList replaced.
 */
object HomeViewStorePlayerListSetter: (AppState, PlayerListState) -> AppState {

    override fun invoke(p1: AppState, p2: PlayerListState): AppState = p1.copy(playerList = p2)

}
