/*
 * Groups the leaderboard guild list resource, sort field, search text and optional route into one
 * immutable value.
 */
package app.galtezo.axie.infinity.common.leaderboard

import app.galtezo.axie.infinity.common.guild.models.LeaderboardGuild
import app.galtezo.axie.infinity.common.utils.Resource

/**
 * Every property has a default, so a no-argument call gives Idle guilds, MMR sorting, empty search
 * and no route; copy() changes single fields.
 */
data class PartialLeaderboardState(
    val guilds: Resource<List<LeaderboardGuild>> = Resource.Idle,
    val sortingBy: LeaderboardState.SortingField = LeaderboardState.SortingField.MMR,
    val searchInput: String = "",
    val route: LeaderboardRoute? = null
)
