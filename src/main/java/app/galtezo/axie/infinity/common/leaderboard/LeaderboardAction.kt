/*
 * Lists every action the leaderboard feature reacts to: fetch results, sorting, search input,
 * routing, and wrapped guild-detail actions. The companion prism embeds guild-detail actions into
 * this type and extracts them back out.
 */
package app.galtezo.axie.infinity.common.leaderboard

import app.galtezo.axie.infinity.common.guild.models.LeaderboardGuild
import app.galtezo.axie.infinity.common.guilddetail.GuildDetailAction
import com.galtezo.mgframework.architecture.Prism

sealed interface LeaderboardAction {
    object FetchGuilds : LeaderboardAction
    data class GuildsSuccess(val data: List<LeaderboardGuild>) : LeaderboardAction
    data class GuildsError(val error: Throwable) : LeaderboardAction
    data class SetSortingField(val field: LeaderboardState.SortingField) : LeaderboardAction
    data class ChangeSearchInput(val input: String) : LeaderboardAction
    data class SetRoute(val routeTag: LeaderboardRoute.Tag?) : LeaderboardAction
    /**
     * Carries a child guild-detail action through the leaderboard's own action stream.
     */
    data class GuildDetails(val action: GuildDetailAction) : LeaderboardAction

    companion object {
        /**
         * For any other action, extract returns null, as with FetchGuilds. Embedding a child
         * action and then extracting it returns that same action.
         */
        val guildDetail: Prism<LeaderboardAction, GuildDetailAction>
            get() = Prism(
                embed = { GuildDetails(it) },
                extract = { (it as? GuildDetails)?.action }
            )
    }
}
