package app.galtezo.axie.infinity.sections.leaderboard

import app.galtezo.axie.infinity.common.guilddetail.GuildDetailState
import app.galtezo.axie.infinity.common.leaderboard.LeaderboardState

import com.galtezo.mgframework.architecture.Lens
import com.galtezo.mgframework.architecture.Prism
import com.galtezo.mgframework.architecture.asOptional

// Focuses the leaderboard state on the guild-details route; null when another route is active.
internal object GuildDetailStateSelector : (LeaderboardState) -> GuildDetailState? {
    override fun invoke(state: LeaderboardState): GuildDetailState? {
        // The route lens is made optional so it composes with the route prism; extraction yields
        // null unless the route is GuildDetails.
        return (Lens(RouteOf, WithRoute).asOptional()
            .plus(Prism(GuildDetailsRouteWrap, GuildDetailStateOf)))
            .extract(state)
    }
}
