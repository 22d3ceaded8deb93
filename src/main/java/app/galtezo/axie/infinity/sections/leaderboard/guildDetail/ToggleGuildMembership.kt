/*
 * Sends JoinGuild or LeaveGuild, depending on the player's current membership.
 */
package app.galtezo.axie.infinity.sections.leaderboard.guildDetail

import app.galtezo.axie.infinity.common.guilddetail.GuildDetailAction
import app.galtezo.axie.infinity.common.guilddetail.GuildDetailState

import com.galtezo.mgframework.compose.architecture.ViewStore

internal class ToggleGuildMembership(
    private val viewStore: ViewStore<GuildDetailState, GuildDetailAction>
) : () -> Unit {

    override fun invoke() {
        // Membership is read when the call is made, not when this object is built, so one instance
        // serves both join and leave.
        if (viewStore.state.isMyPlayerInGuild()) {
            viewStore.send(GuildDetailAction.LeaveGuild)
        } else {
            viewStore.send(GuildDetailAction.JoinGuild)
        }
    }
}
