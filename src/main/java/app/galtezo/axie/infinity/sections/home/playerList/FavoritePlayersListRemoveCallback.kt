/*
 * Wraps a remove-from-favorites lambda as a class-typed function that passes each PlayerInfo to it
 * unchanged.
 */
package app.galtezo.axie.infinity.sections.home.playerList

import app.galtezo.axie.infinity.common.player.domain.models.PlayerInfo

internal class FavoritePlayersListRemoveCallback(
    private val onRemoveFromFavorites: (PlayerInfo) -> Unit
) : (PlayerInfo) -> Unit {

    override operator fun invoke(it: PlayerInfo) = onRemoveFromFavorites(it)
}
