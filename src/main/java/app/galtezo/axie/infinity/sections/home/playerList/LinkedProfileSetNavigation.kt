/*
 * Sets or clears the LinkedProfile route on the player-list view store from a boolean.
 */
package app.galtezo.axie.infinity.sections.home.playerList

import app.galtezo.axie.infinity.common.playerlist.PlayerListAction
import app.galtezo.axie.infinity.common.playerlist.PlayerListRoute
import app.galtezo.axie.infinity.common.playerlist.PlayerListState
import com.galtezo.mgframework.compose.architecture.ViewStore

class LinkedProfileSetNavigation(
    private val viewStore: ViewStore<PlayerListState, PlayerListAction>
) :
    (Boolean) -> Unit {
    override fun invoke(navigate: Boolean) {
        if (navigate)
            // This sends the same action as the header link's activation branch, but without the
            // app-rating check that branch adds. false clears the route to null.
            viewStore.send(PlayerListAction.SetNavigation(PlayerListRoute.Tag.LinkedProfile()))
        else
            viewStore.send(PlayerListAction.SetNavigation(null))
    }
}
