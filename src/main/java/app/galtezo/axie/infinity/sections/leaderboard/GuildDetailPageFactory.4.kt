package app.galtezo.axie.infinity.sections.leaderboard

import app.galtezo.axie.infinity.common.guilddetail.GuildDetailAction
import app.galtezo.axie.infinity.common.leaderboard.LeaderboardAction
import app.galtezo.axie.infinity.common.leaderboard.LeaderboardRoute
import app.galtezo.axie.infinity.common.leaderboard.LeaderboardState
import app.galtezo.axie.infinity.sections.leaderboard.guildDetail.GuildDetailPage

import com.galtezo.mgframework.architecture.Store
import com.galtezo.mgframework.architecture.asOptional
import com.galtezo.mgframework.compose.architecture.Binding

/**
 * Builds a guild detail page backed by a child store scoped to the guild details route of the
 * leaderboard store.
 */
internal class GuildDetailPageFactory(
    private val store: Store<LeaderboardState, LeaderboardAction>,
) : (Binding<Boolean>) -> GuildDetailPage {

    override fun invoke(navBinding: Binding<Boolean>): GuildDetailPage {
        // Child state is null unless the route is guild details; child actions are wrapped as
        // LeaderboardAction.guildDetail before reaching the parent store.
        val guildDetailStore = store.derived(
            { state ->
                // route lens composed with the guild details prism
                (LeaderboardState.route
                    .asOptional() + LeaderboardRoute.guildDetails)
                    .extract(state)
            },
            { action: GuildDetailAction ->
                LeaderboardAction.guildDetail.embed(action)
            }
        )

        return GuildDetailPage(
            guildDetailStore,
            navBinding
        )
    }

}
