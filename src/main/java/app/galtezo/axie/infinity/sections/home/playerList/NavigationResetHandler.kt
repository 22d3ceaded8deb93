/*
 * Returns a callback that sends SetNavigation(null) to the store when passed false, clearing
 * navigation; passing true sends nothing.
 */
package app.galtezo.axie.infinity.sections.home.playerList

import app.galtezo.axie.infinity.common.playerlist.PlayerListAction
import app.galtezo.axie.infinity.common.playerlist.PlayerListState

import com.galtezo.mgframework.compose.architecture.ViewStore

internal fun NavigationResetHandler(store: ViewStore<PlayerListState, PlayerListAction>): (Boolean) -> Unit =
    {
        if (!it) {
            store.send(PlayerListAction.SetNavigation(null))
        }
    }
