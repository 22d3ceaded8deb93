/*
 * Holds the immutable state of a guild detail screen: the guild, the viewer's and favorite
 * players, the sort key, the player list load, the open route and any error. Derived views sort
 * the loaded players or pick the top-MMR one, and give an empty list or null until the list is
 * Loaded. The route Lens reads the route and replaces it through copy.
 */
package app.galtezo.axie.infinity.common.guilddetail

import app.galtezo.axie.infinity.common.guild.models.GuildPlayerStats
import app.galtezo.axie.infinity.common.guild.models.LeaderboardGuild
import app.galtezo.axie.infinity.common.player.domain.models.PlayerInfo
import app.galtezo.axie.infinity.common.utils.Resource

import com.galtezo.mgframework.architecture.Lens

data class GuildDetailState(
    val guild: LeaderboardGuild,
    val myPlayerInfo: PlayerInfo?,
    val favoritePlayers: List<PlayerInfo>,
    val slpToUsd: Float = 0f,
    val sortingBy: SortingBy = SortingBy.MMR,
    val players: Resource<List<GuildPlayerStats>> = Resource.Idle,
    val route: GuildDetailRoute? = null,
    val showingError: ShowingError? = null
) {

    val sortedPlayers: List<GuildPlayerStats>
        get() = if (players is Resource.Loaded) {
            // Sorts highest first by the chosen key, converting the other keys to Long so every
            // branch yields one comparable type.
            players.data.sortedByDescending {
                when (sortingBy) {
                    SortingBy.MMR -> it.mmr
                    SortingBy.SLP -> it.slpAverage.toLong()
                    SortingBy.TotalMatches -> it.totalMatches.toLong()
                }
            }
        } else emptyList()

    val mvpPlayer: GuildPlayerStats?
        get() = if (players is Resource.Loaded) {
            // On ties the first top-MMR player wins, and an empty list gives null.
            players.data.maxByOrNull { it.mmr }
        } else null

    fun isMyPlayerInGuild(): Boolean {
        // Missing player info or guild makes the left side null, which matches only a null guild
        // id.
        return myPlayerInfo?.guild?.id == guild.guild.id
    }

    enum class SortingBy {
        MMR, SLP, TotalMatches
    }

    enum class ShowingError {
        NoLinkedProfile
    }

    companion object {
        val route: Lens<GuildDetailState, GuildDetailRoute?>
            get() = Lens(
                { it.route },
                { source, route ->
                    source.copy(route = route)
                }
            )
    }
}
