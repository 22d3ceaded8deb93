/*
 * Pulls the guild-detail state out of a leaderboard route, returning null when the route is
 * another variant.
 */
package app.galtezo.axie.infinity.sections.leaderboard

import app.galtezo.axie.infinity.common.guilddetail.GuildDetailState
import app.galtezo.axie.infinity.common.leaderboard.LeaderboardRoute

internal object GuildDetailStateOf : (LeaderboardRoute) -> GuildDetailState? {
    override fun invoke(route: LeaderboardRoute) = (route as? LeaderboardRoute.GuildDetails)?.state
}
