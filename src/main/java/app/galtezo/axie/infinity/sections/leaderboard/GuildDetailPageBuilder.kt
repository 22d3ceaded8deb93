/*
 * Builds a guild detail page for a given navigation binding, backed by a store derived from the
 * leaderboard store.
 */
package app.galtezo.axie.infinity.sections.leaderboard

import app.galtezo.axie.infinity.common.leaderboard.LeaderboardAction
import app.galtezo.axie.infinity.common.leaderboard.LeaderboardState
import app.galtezo.axie.infinity.sections.leaderboard.guildDetail.GuildDetailPage

import com.galtezo.mgframework.architecture.Store
import com.galtezo.mgframework.compose.architecture.Binding

internal class GuildDetailPageBuilder(
    private val store: Store<LeaderboardState, LeaderboardAction>
) : (Binding<Boolean>) -> GuildDetailPage {
    override fun invoke(navigationBinding: Binding<Boolean>): GuildDetailPage {
        // StateToGuildDetailState and GuildDetailActionEmbed govern how the page's state and
        // actions map onto the leaderboard store; the binding passes through unchanged.
        return GuildDetailPage(
            store.derived(
                StateToGuildDetailState,
                GuildDetailActionEmbed
            ),
            navigationBinding
        )
    }
}
