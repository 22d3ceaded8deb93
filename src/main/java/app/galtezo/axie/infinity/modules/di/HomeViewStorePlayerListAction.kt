/*
 * Lifts a player-list action into the app-wide action type by building a Prism from the embed and
 * match functions, using only its embed direction, then casting the result to AppAction.
 */
package app.galtezo.axie.infinity.modules.di

import app.galtezo.axie.infinity.common.playerlist.PlayerListAction
import app.galtezo.axie.infinity.common.root.ourRedux.AppAction
import com.galtezo.mgframework.architecture.Prism

internal object HomeViewStorePlayerListAction: (PlayerListAction) -> AppAction {

    override fun invoke(p1: PlayerListAction): AppAction =  with(AppAction) {
        Prism(
            embed = HomeViewStorePlayerListEmbed,
            extract = HomeViewStorePlayerListMatch
        ).embed(p1) as AppAction
    }

}
