package app.galtezo.axie.infinity.sections.leaderboard

import app.galtezo.axie.infinity.common.guilddetail.GuildDetailState
import app.galtezo.axie.infinity.common.leaderboard.LeaderboardState

import com.galtezo.mgframework.architecture.Lens
import com.galtezo.mgframework.architecture.Prism
import com.galtezo.mgframework.architecture.asOptional

/** Reads the guild detail state out of the route, or null when another route is active. */
internal object StateToGuildDetailState : (LeaderboardState) -> GuildDetailState? {
    /**
     * The lens reads the route, which is null while none is open. asOptional lets it chain with the
     * prism, which can fail, so the result is null unless the route is GuildDetails.
     */
    override fun invoke(state: LeaderboardState): GuildDetailState? =
        Lens(
            get = StateToRoute,
            set = StateWithRoute
        )
        .asOptional()
        .plus(
            Prism(
                embed = GuildDetailsToRoute,
                extract = RouteToGuildDetailState
            )
        )
        .extract(state)
}
