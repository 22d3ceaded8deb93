/*
 * Reads the guild detail state out of a leaderboard state, as a plain function from state to an
 * optional value.
 */
package app.galtezo.axie.infinity.sections.leaderboard

import app.galtezo.axie.infinity.common.guilddetail.GuildDetailState
import app.galtezo.axie.infinity.common.leaderboard.LeaderboardRoute
import app.galtezo.axie.infinity.common.leaderboard.LeaderboardState

import com.galtezo.mgframework.architecture.asOptional

internal object GuildDetailStateOptic : (LeaderboardState) -> GuildDetailState? {
    override fun invoke(state: LeaderboardState): GuildDetailState? {
        // Joins the route accessor, made optional, with the route's guildDetails accessor, then
        // extracts through both from the given state.
        return (LeaderboardState.route
            .asOptional() + LeaderboardRoute.guildDetails)
            .extract(state)
    }
}
