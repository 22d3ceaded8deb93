/*
 * Extract half of the player-list action Prism, which returns the wrapped action for
 * AppAction.PlayerList and null for any other AppAction.
 */
package app.galtezo.axie.infinity.modules.di

import app.galtezo.axie.infinity.common.playerlist.PlayerListAction
import app.galtezo.axie.infinity.common.root.ourRedux.AppAction

object HomeViewStorePlayerListMatch: (AppAction) -> PlayerListAction? {

    override fun invoke(p1: AppAction): PlayerListAction? {
        return (p1 as? AppAction.PlayerList)?.action
    }

}
