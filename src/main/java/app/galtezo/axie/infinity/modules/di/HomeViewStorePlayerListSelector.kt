/*
 * Reads the player-list slice out of the app state through a Lens built from
 * HomeViewStorePlayerListGetter and HomeViewStorePlayerListSetter, using only its get direction
 * and casting the result to PlayerListState.
 */
package app.galtezo.axie.infinity.modules.di

import app.galtezo.axie.infinity.common.playerlist.PlayerListState
import app.galtezo.axie.infinity.common.root.ourRedux.AppState
import com.galtezo.mgframework.architecture.Lens

internal object HomeViewStorePlayerListSelector: (AppState) -> PlayerListState {

    override fun invoke(p1: AppState): PlayerListState = with(AppState) {
        Lens(
            get = HomeViewStorePlayerListGetter,
            set = HomeViewStorePlayerListSetter
        ).get(p1) as PlayerListState
    }

}
