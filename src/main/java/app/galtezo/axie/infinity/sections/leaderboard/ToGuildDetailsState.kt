package app.galtezo.axie.infinity.sections.leaderboard

import app.galtezo.axie.infinity.common.guilddetail.GuildDetailState
import app.galtezo.axie.infinity.common.leaderboard.LeaderboardRoute

/** The guild detail state carried by a [LeaderboardRoute.GuildDetails] route, null for any other route. */
internal object ToGuildDetailsState : (LeaderboardRoute) -> GuildDetailState? by { route: LeaderboardRoute ->
    if (route is LeaderboardRoute.GuildDetails) route.state else null
}
