package app.galtezo.axie.infinity.modules.di

import app.galtezo.axie.infinity.common.playerlist.PlayerListState
import app.galtezo.axie.infinity.common.root.ourRedux.AppState

/**
 * Get side of the player-list Lens: the playerList slice of AppState.
 */
object HomeViewStorePlayerListGetter: (AppState) -> PlayerListState {

    override fun invoke(p1: AppState): PlayerListState = p1.playerList

}
