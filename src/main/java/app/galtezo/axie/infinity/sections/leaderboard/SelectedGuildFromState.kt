package app.galtezo.axie.infinity.sections.leaderboard

import app.galtezo.axie.infinity.common.guild.models.LeaderboardGuild
import app.galtezo.axie.infinity.common.guilddetail.GuildDetailState
import app.galtezo.axie.infinity.common.leaderboard.LeaderboardRoute
import app.galtezo.axie.infinity.common.leaderboard.LeaderboardState

import com.galtezo.mgframework.architecture.asOptional

// Reads the guild shown by the current route, or null when the route is not guild details.
val SelectedGuildFromState: (LeaderboardState) -> LeaderboardGuild? = { state: LeaderboardState ->
    val details: GuildDetailState? =
        (LeaderboardState.route.asOptional() + LeaderboardRoute.guildDetails).extract(state)
    details?.guild
}
