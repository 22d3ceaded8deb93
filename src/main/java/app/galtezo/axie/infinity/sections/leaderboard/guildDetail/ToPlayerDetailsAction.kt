/*
 * Wraps a profile action as GuildDetailAction.PlayerDetails so the guild detail store can receive
 * it; FromPlayerDetailsAction undoes this.
 */
package app.galtezo.axie.infinity.sections.leaderboard.guildDetail

import app.galtezo.axie.infinity.common.guilddetail.GuildDetailAction
import app.galtezo.axie.infinity.common.profile.domain.FilledProfileAction

public object ToPlayerDetailsAction : (FilledProfileAction) -> GuildDetailAction {

    override fun invoke(playerDetailsAction: FilledProfileAction): GuildDetailAction =
        GuildDetailAction.PlayerDetails(playerDetailsAction)
}
