/*
 * Builds the GuildDetails route from a guild-detail state; GuildDetailStateSelector pairs it with
 * GuildDetailStateOf as a Prism.
 */
package app.galtezo.axie.infinity.sections.leaderboard

import app.galtezo.axie.infinity.common.guilddetail.GuildDetailState
import app.galtezo.axie.infinity.common.leaderboard.LeaderboardRoute

internal object GuildDetailsRouteWrap : (GuildDetailState) -> LeaderboardRoute {
    override fun invoke(state: GuildDetailState) = LeaderboardRoute.GuildDetails(state)
}
