/*
 * Sends FetchGuildDetails to the view store on every call; what gets reloaded depends on how the
 * store handles that action.
 */
package app.galtezo.axie.infinity.sections.leaderboard.guildDetail

import app.galtezo.axie.infinity.common.guilddetail.GuildDetailAction
import app.galtezo.axie.infinity.common.guilddetail.GuildDetailState

import com.galtezo.mgframework.compose.architecture.ViewStore

internal class RefreshGuildDetails(
    private val viewStore: ViewStore<GuildDetailState, GuildDetailAction>
) : () -> Unit {

    override fun invoke() {
        viewStore.send(GuildDetailAction.FetchGuildDetails)
    }
}
