/*
 * Reads the route from a guild detail state; with SetGuildRoute it forms the lens
 * GuildPlayerDetailsStateLens builds on.
 */
package app.galtezo.axie.infinity.sections.leaderboard.guildDetail

import app.galtezo.axie.infinity.common.guilddetail.GuildDetailRoute
import app.galtezo.axie.infinity.common.guilddetail.GuildDetailState

public object GetGuildRoute : (GuildDetailState) -> GuildDetailRoute? {

    override fun invoke(state: GuildDetailState): GuildDetailRoute? =
        state.route
}
