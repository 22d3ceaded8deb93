package app.galtezo.axie.infinity.sections.leaderboard

import app.galtezo.axie.infinity.common.guild.models.LeaderboardGuild
import app.galtezo.axie.infinity.common.leaderboard.LeaderboardAction
import app.galtezo.axie.infinity.common.leaderboard.LeaderboardRoute

// A null guild clears the route.
val GuildToSetRouteAction: (LeaderboardGuild?) -> LeaderboardAction = { guild: LeaderboardGuild? ->
    LeaderboardAction.SetRoute(guild?.let { LeaderboardRoute.Tag.GuildDetails(it) })
}
