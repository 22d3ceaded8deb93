/*
 * Unwraps the profile state carried by a GuildDetailRoute.PlayerDetails, reversing
 * ToPlayerDetailsRoute; any other route yields null, so no player state is found.
 */
package app.galtezo.axie.infinity.sections.leaderboard.guildDetail

import app.galtezo.axie.infinity.common.guilddetail.GuildDetailRoute
import app.galtezo.axie.infinity.common.profile.domain.FilledProfileState

public object FromPlayerDetailsRoute : (GuildDetailRoute) -> FilledProfileState? {

    override fun invoke(route: GuildDetailRoute): FilledProfileState? = when (route) {
        is GuildDetailRoute.PlayerDetails -> route.state
        else -> null
    }
}
