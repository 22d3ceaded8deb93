/*
 * Returns a copy of the guild detail state with its route replaced, so the input state is not
 * modified; passing null clears the route.
 */
package app.galtezo.axie.infinity.sections.leaderboard.guildDetail

import app.galtezo.axie.infinity.common.guilddetail.GuildDetailRoute
import app.galtezo.axie.infinity.common.guilddetail.GuildDetailState

public object SetGuildRoute : (GuildDetailState, GuildDetailRoute?) -> GuildDetailState {

    override fun invoke(state: GuildDetailState, route: GuildDetailRoute?): GuildDetailState =
        state.copy(route = route)
}
