/*
 * Defines the analytics events sent from a player list: adding or removing a favorite, and opening
 * a player's details. Each event fixes its own name and builds its parameter map once, when it is
 * constructed. Being sealed, the hierarchy lets a `when` over these events cover every case
 * without an else branch.
 */
package app.galtezo.axie.infinity.common.playerlist

import app.galtezo.axie.infinity.common.player.domain.models.PlayerInfo

import com.galtezo.mgframework.meta.analytics.core.AmplitudeAndFirebaseEvent

sealed class PlayerListAnalyticEvent : AmplitudeAndFirebaseEvent {

    data class DidFavPlayer(
        val roninAddress: String,
        val profileName: String,
        val favCountAfterAddition: Int,
    ) : PlayerListAnalyticEvent() {
        override val name: String = "didFavPlayer"
        /**
         * Because this map is a property in the class body, it is left out of the data class
         * equals and hashCode; copy rebuilds it from the new constructor values.
         */
        override val params: Map<String, Any> = mapOf(
            "ronin_address" to roninAddress,
            "profile_name" to profileName,
            "fav_count_after_addition" to favCountAfterAddition,
        )
    }

    /**
     * Sends its count under the same "fav_count_after_addition" key as the addition event, so both
     * events share that parameter name.
     */
    data class DidRemoveFavPlayer(
        val roninAddress: String,
        val profileName: String,
        val favCountAfterAddition: Int,
    ) : PlayerListAnalyticEvent() {
        override val name: String = "didRemoveFavPlayer"
        override val params: Map<String, Any> = mapOf(
            "ronin_address" to roninAddress,
            "profile_name" to profileName,
            "fav_count_after_addition" to favCountAfterAddition,
        )
    }

    data class DidTapPlayerDetails(
        val playerInfo: PlayerInfo,
        val itsMe: Boolean,
        val itsFaved: Boolean,
        val from: Origin,
    ) : PlayerListAnalyticEvent() {
        override val name: String = "didTapPlayerDetails"
        override val params: Map<String, Any> = mapOf(
            "ronin_address" to playerInfo.walletAddress,
            "profile_name" to playerInfo.name,
            "its_me" to itsMe,
            "its_faved" to itsFaved,
            "from" to when (from) {
                Origin.SearchList -> "search_list"
                Origin.OwnGameProfile -> "own_game_profile"
                Origin.GuildDetail -> "guild_detail"
            },
        )

        enum class Origin {
            SearchList,
            OwnGameProfile,
            GuildDetail,
        }
    }
}
