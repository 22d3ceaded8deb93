/*
 * Builds a guild detail page for a navigation binding, backed by a store derived from the
 * leaderboard store. Through GuildDetailStateSelector and GuildDetailActionEmbedder, the page sees
 * only guild-detail state and its actions reach the leaderboard as GuildDetails actions.
 */
package app.galtezo.axie.infinity.sections.leaderboard

import app.galtezo.axie.infinity.common.leaderboard.LeaderboardAction
import app.galtezo.axie.infinity.common.leaderboard.LeaderboardState
import app.galtezo.axie.infinity.sections.leaderboard.guildDetail.GuildDetailPage

import com.galtezo.mgframework.architecture.Store
import com.galtezo.mgframework.compose.architecture.Binding

internal class GuildDetailPageFactory(
    private val store: Store<LeaderboardState, LeaderboardAction>
) : (Binding<Boolean>) -> GuildDetailPage {

    override fun invoke(navBinding: Binding<Boolean>): GuildDetailPage {
        return GuildDetailPage(
            store = store.derived(
                get = GuildDetailStateSelector,
                embed = GuildDetailActionEmbedder,
            ),
            navBinding = navBinding,
        )
    }
}
