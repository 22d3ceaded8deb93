/*
 * Holds the player list's dependencies as function values, so any implementation can be plugged
 * in. These cover loading favorites as an Effect, suspend calls to add or remove a favorite by a
 * String key, and tracking callbacks.
 */
package app.galtezo.axie.infinity.common.playerlist

import app.galtezo.axie.infinity.common.player.domain.models.PlayerInfo
import app.galtezo.axie.infinity.common.profile.domain.ProfileEnvironment

import com.galtezo.mgframework.architecture.Effect

data class PlayerListEnvironment(
    val profileEnvironment: ProfileEnvironment,
    val getAllFavoritePlayers: () -> Effect<List<PlayerInfo>>,
    val addPlayerToFavorites: suspend (String) -> Unit,
    val removePlayerFromFavorites: suspend (String) -> Unit,
    val trackAddFavoritePlayer: (String, String, Int) -> Unit,
    val trackRemoveFavoritePlayer: (String, String, Int) -> Unit,
    val trackPlayerDetails: (PlayerInfo, Boolean, Boolean) -> Unit,
) {
    /**
     * The empty companion lets other code declare extensions on PlayerListEnvironment.Companion.
     */
    companion object
}
