/*
 * Wraps a profile state in GuildDetailRoute.PlayerDetails; FromPlayerDetailsRoute unwraps it, and
 * together they form the prism GuildPlayerDetailsStateLens uses.
 */
package app.galtezo.axie.infinity.sections.leaderboard.guildDetail

import app.galtezo.axie.infinity.common.guilddetail.GuildDetailRoute
import app.galtezo.axie.infinity.common.profile.domain.FilledProfileState

public object ToPlayerDetailsRoute : (FilledProfileState) -> GuildDetailRoute {

    override fun invoke(playerDetailsState: FilledProfileState): GuildDetailRoute =
        GuildDetailRoute.PlayerDetails(playerDetailsState)
}
