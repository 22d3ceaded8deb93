/*
 * Click handler for one player row. It asks the store to navigate to that player's details, using
 * the player's wallet address as the id.
 */
package app.galtezo.axie.infinity.sections.home.playerList

import app.galtezo.axie.infinity.common.player.domain.models.PlayerInfo
import app.galtezo.axie.infinity.common.playerlist.PlayerListAction
import app.galtezo.axie.infinity.common.playerlist.PlayerListRoute
import app.galtezo.axie.infinity.common.playerlist.PlayerListState

import com.galtezo.mgframework.compose.architecture.ViewStore

internal class FavoritePlayersListItemClick(
    private val item: PlayerInfo,
    private val store: ViewStore<PlayerListState, PlayerListAction>
) : () -> Unit {

    override operator fun invoke() {
        // Navigation is sent as an action, so the route change happens wherever the store handles
        // SetNavigation and not here.
        store.send(
            PlayerListAction.SetNavigation(
                PlayerListRoute.Tag.PlayerDetails(walletId = item.walletAddress)
            )
        )
    }
}
