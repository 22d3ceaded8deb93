/*
 * Turns an optional player id into a navigation action for the guild detail store.
 */
package app.galtezo.axie.infinity.sections.leaderboard.guildDetail

import app.galtezo.axie.infinity.common.guilddetail.GuildDetailAction
import app.galtezo.axie.infinity.common.guilddetail.GuildDetailRoute

internal object PlayerDetailsNavigation : (String?) -> GuildDetailAction {
    override fun invoke(playerId: String?): GuildDetailAction {
        // A null id yields SetNavigation(null) without building a PlayerDetails tag.
        return GuildDetailAction.SetNavigation(playerId?.let(GuildDetailRoute.Tag::PlayerDetails))
    }
}
