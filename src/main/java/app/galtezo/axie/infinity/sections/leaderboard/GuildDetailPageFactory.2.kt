package app.galtezo.axie.infinity.sections.leaderboard

import app.galtezo.axie.infinity.common.leaderboard.LeaderboardAction
import app.galtezo.axie.infinity.common.leaderboard.LeaderboardState
import app.galtezo.axie.infinity.sections.leaderboard.guildDetail.GuildDetailPage

import com.galtezo.mgframework.architecture.Store
import com.galtezo.mgframework.compose.architecture.Binding

/**
 * Builds the detail page on a view of the leaderboard store, so detail actions and state stay
 * inside that one store.
 */
internal class GuildDetailPageFactory(
    private val store: Store<LeaderboardState, LeaderboardAction>,
) : (Binding<Boolean>) -> GuildDetailPage {
    /**
     * The derived store reads GuildDetailState through the route and wraps actions back as
     * GuildDetails. Extraction is null whenever another route is active.
     */
    override fun invoke(navBinding: Binding<Boolean>): GuildDetailPage =
        GuildDetailPage(
            viewStore = store.derived(
                extract = StateToGuildDetailState,
                embed = GuildDetailActionEmbed,
            ),
            navigationBinding = navBinding,
        )
}
