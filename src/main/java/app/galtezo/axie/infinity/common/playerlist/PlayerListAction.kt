/*
 * Gathers every action a player list can receive under one sealed interface, so a when over it can
 * be exhaustive. The fetch requests for the favorite list and for axie info each have matching
 * success and error actions. The companion's two prisms build the wrapped profile actions and read
 * them back out of a PlayerListAction.
 */
package app.galtezo.axie.infinity.common.playerlist

import app.galtezo.axie.infinity.common.axie.data.models.AxieInfoBasics
import app.galtezo.axie.infinity.common.player.domain.models.PlayerInfo
import app.galtezo.axie.infinity.common.profile.domain.FilledProfileAction
import app.galtezo.axie.infinity.common.profile.domain.ProfileAction

import com.galtezo.mgframework.architecture.Prism

sealed interface PlayerListAction {
    data class SearchInputChanged(val input: String) : PlayerListAction
    object FetchFavoriteList : PlayerListAction
    data class FavoriteListSuccess(val favorites: List<PlayerInfo>) : PlayerListAction
    object FavoriteListError : PlayerListAction
    object FetchAxieInfo : PlayerListAction
    data class AxieInfoSuccess(val axieInfo: AxieInfoBasics) : PlayerListAction
    object AxieInfoError : PlayerListAction
    data class PlayerInfoSuccess(val playerInfo: PlayerInfo) : PlayerListAction
    data class AddToFavorites(
        val wallet: String,
        val playerName: String
    ) : PlayerListAction

    data class RemoveFromFavorites(val wallet: String) : PlayerListAction
    data class SetNavigation(val route: PlayerListRoute.Tag?) : PlayerListAction
    data class LinkedProfile(val action: ProfileAction) : PlayerListAction
    data class PlayerDetails(val action: FilledProfileAction) : PlayerListAction

    companion object {
        /**
         * This is a getter, so each access builds a new Prism; extraction returns the inner action
         * only for LinkedProfile and null for every other case.
         */
        val linkedProfile: Prism<PlayerListAction, ProfileAction>
            get() = Prism(
                { it: ProfileAction -> LinkedProfile(it) },
                { action: PlayerListAction -> if (action is LinkedProfile) action.action else null }
            )

        /**
         * Same shape as linkedProfile, but for PlayerDetails and FilledProfileAction.
         */
        val playerDetails: Prism<PlayerListAction, FilledProfileAction>
            get() = Prism(
                { it: FilledProfileAction -> PlayerDetails(it) },
                { action: PlayerListAction -> if (action is PlayerDetails) action.action else null }
            )
    }
}
