/*
 * Reads the player profile state nested in a guild detail state. It composes a route lens
 * (GetGuildRoute, SetGuildRoute) with a prism over the PlayerDetails route (ToPlayerDetailsRoute,
 * FromPlayerDetailsRoute). A route other than PlayerDetails yields null through
 * FromPlayerDetailsRoute.
 */
package app.galtezo.axie.infinity.sections.leaderboard.guildDetail

import app.galtezo.axie.infinity.common.guilddetail.GuildDetailState
import app.galtezo.axie.infinity.common.profile.domain.FilledProfileState

import com.galtezo.mgframework.architecture.Lens
import com.galtezo.mgframework.architecture.Prism
import com.galtezo.mgframework.architecture.asOptional

internal object GuildPlayerDetailsStateLens : (GuildDetailState) -> FilledProfileState? {

    override fun invoke(state: GuildDetailState): FilledProfileState? =
        Lens(GetGuildRoute, SetGuildRoute)
            .asOptional()
            .plus(
                Prism(
                    ToPlayerDetailsRoute,
                    FromPlayerDetailsRoute
                )
            )
            .extract(state)
}
