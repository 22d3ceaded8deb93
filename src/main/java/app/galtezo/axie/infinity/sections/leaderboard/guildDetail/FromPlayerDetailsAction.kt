/*
 * Unwraps the profile action carried by a GuildDetailAction.PlayerDetails, reversing
 * ToPlayerDetailsAction; every other guild detail action yields null.
 */
package app.galtezo.axie.infinity.sections.leaderboard.guildDetail

import app.galtezo.axie.infinity.common.guilddetail.GuildDetailAction
import app.galtezo.axie.infinity.common.profile.domain.FilledProfileAction

public object FromPlayerDetailsAction : (GuildDetailAction) -> FilledProfileAction? {

    override fun invoke(action: GuildDetailAction): FilledProfileAction? = when (action) {
        is GuildDetailAction.PlayerDetails -> action.action
        else -> null
    }
}
