package app.galtezo.axie.infinity.common.leaderboard

import app.galtezo.axie.infinity.common.guild.models.LeaderboardGuild
import app.galtezo.axie.infinity.common.player.domain.models.PlayerInfo
import app.galtezo.axie.infinity.common.utils.Resource
import com.galtezo.mgframework.architecture.Lens

data class LeaderboardState(
    val linkedPlayerInfo: PlayerInfo?,
    val favoritePlayers: List<PlayerInfo>,
    val guilds: Resource<List<LeaderboardGuild>> = Resource.Idle,
    val sortingBy: SortingField = SortingField.MMR,
    val searchInput: String = "",
    val route: LeaderboardRoute? = null
) {
    val linkedWallet get() = linkedPlayerInfo?.walletAddress

    val sortedGuilds: List<LeaderboardGuild>
        get() = sortedGuildsFilteredBy {
            // Guilds with at least five players are ranked; sortedUnrankedGuilds uses the
            // complementary test, so each guild lands in exactly one list.
            it.totalPlayers >= 5
        }

    val sortedUnrankedGuilds: List<LeaderboardGuild>
        get() = sortedGuildsFilteredBy {
            it.totalPlayers < 5
        }

    private fun sortedGuildsFilteredBy(
        condition: (LeaderboardGuild) -> Boolean
    ): List<LeaderboardGuild> {
        // Anything but Loaded, including Idle, yields an empty list; the check also smart-casts
        // guilds so its data can be read.
        return if (guilds !is Resource.Loaded) emptyList() else {
            val selector = when (sortingBy) {
                SortingField.MMR -> LeaderboardGuild.averageMmr
                SortingField.SLP -> LeaderboardGuild.averageSlp
            }
            // Name search ignores case; the sort puts the highest chosen average first, and ties
            // keep their loaded order.
            guilds.data
                .filter { it.name.contains(searchInput, ignoreCase = true) }
                .filter(condition)
                .sortedByDescending { selector.get(it) }
        }
    }

    enum class SortingField {
        MMR,
        SLP
    }

    fun toPartialState() =
        PartialLeaderboardState(
            guilds = guilds,
            sortingBy = sortingBy,
            searchInput = searchInput,
            route = route
        )

    companion object {
        val route: Lens<LeaderboardState, LeaderboardRoute?>
            get() = Lens({ it.route }, { s, route -> s.copy(route = route) })
    }
}
