package app.galtezo.axie.infinity.common.playerlist

import app.galtezo.axie.infinity.common.axie.data.models.AxieInfoBasics
import app.galtezo.axie.infinity.common.player.domain.models.PlayerInfo
import app.galtezo.axie.infinity.common.profile.domain.ProfileState
import app.galtezo.axie.infinity.common.utils.Resource
import com.galtezo.mgframework.architecture.Lens

data class PlayerListState(
    val route: PlayerListRoute? = null,
    val searchInput: String = "",
    val searchResult: Resource<AxieInfoBasics> = Resource.Idle,
    val favoritePlayers: List<PlayerInfo> = emptyList(),
    val recentSearches: List<AxieInfoBasics> = emptyList(),
    val linkedProfileState: ProfileState = ProfileState.Loading(null),
    val loadingState: LoadingState = LoadingState.LOADING,
) {
    /**
     * Recomputed on every read, so it always reflects current favorites; the result counts as
     * favorited when any favorite player's wallet address equals its owner.
     */
    val favoritedSearchResult: Resource<FavoritedAxieInfo>
        get() = when (val result = searchResult) {
            is Resource.Loaded -> Resource.Loaded(
                FavoritedAxieInfo(
                    result.data,
                    favoritePlayers.any { playerInfo ->
                        playerInfo.walletAddress == result.data.owner
                    },
                ),
            )
            // States without data pass through unchanged, only retyped.
            Resource.Error -> Resource.Error
            Resource.Idle -> Resource.Idle
            Resource.Loading -> Resource.Loading
        }

    /**
     * With no favorites, every recent search comes out unfavorited.
     */
    val favoritedRecentSearches: List<FavoritedAxieInfo>
        get() = recentSearches.map {
            FavoritedAxieInfo(
                it,
                favoritePlayers.any { playerInfo ->
                    playerInfo.walletAddress == it.owner
                },
            )
        }

    companion object {
        /**
         * A new Lens is built on each access; its setter returns a copy and leaves the source
         * state untouched.
         */
        val linkedProfile: Lens<PlayerListState, ProfileState>
            get() = Lens<PlayerListState, ProfileState>(
                get = PlayerListState::linkedProfileState,
                set = { src, focus ->
                    src.copy(
                        linkedProfileState = focus,
                    )
                },
            )

        val route: Lens<PlayerListState, PlayerListRoute?>
            get() = Lens<PlayerListState, PlayerListRoute?>(
                get = PlayerListState::route,
                set = { src, route -> src.copy(route = route) },
            )
    }
}
