/*
 * Embed half of the player-list action Prism, which wraps a player-list action in the
 * AppAction.PlayerList case.
 */
package app.galtezo.axie.infinity.modules.di

import app.galtezo.axie.infinity.common.playerlist.PlayerListAction
import app.galtezo.axie.infinity.common.root.ourRedux.AppAction

object HomeViewStorePlayerListEmbed: (PlayerListAction) -> AppAction {

    override fun invoke(p1: PlayerListAction): AppAction {
        return AppAction.PlayerList(p1)
    }

}
