/*
 * Assembles the leaderboard screen state from the app state. Favorites come from the player-list
 * slice, and guilds, sort order, search input and route come from the leaderboard slice. The
 * linked player's info is read through a composed optic over the player list.
 */
package app.galtezo.axie.infinity.modules.di

import app.galtezo.axie.infinity.common.leaderboard.LeaderboardState
import app.galtezo.axie.infinity.common.root.ourRedux.AppState
import com.galtezo.mgframework.architecture.Lens
import com.galtezo.mgframework.architecture.Prism

internal object LeaderboardViewStoreSelector: (AppState) -> LeaderboardState {

    override fun invoke(state: AppState) = with(state) {
        // The Lens + Prism + Lens chain is read with extract rather than get, which lets it yield
        // nothing. Only playerInfo is kept from the overview it builds, so the rest of that
        // overview, including its performance report, is built and then discarded.
        LeaderboardState(
            // Linked profile -> filled profile -> overview; null when no filled profile is linked
            linkedPlayerInfo = (
                Lens(
                    get = LeaderboardGetLinkedProfile,
                    set = LeaderboardSetLinkedProfile,
                ) + Prism(
                    embed = LeaderboardWrapFilledProfile,
                    extract = LeaderboardUnwrapFilledProfile,
                ) + Lens(
                    get = LeaderboardProfileOverviewGetter,
                    set = LeaderboardProfileOverviewSetter
                )
            ).extract(playerList)?.playerInfo,
            favoritePlayers = playerList.favoritePlayers,
            guilds = leaderboard.guilds,
            sortingBy = leaderboard.sortingBy,
            searchInput = leaderboard.searchInput,
            route = leaderboard.route
        )
    }

}
