package app.galtezo.axie.infinity.sections.leaderboard

import app.galtezo.axie.infinity.common.guilddetail.GuildDetailAction
import app.galtezo.axie.infinity.common.guilddetail.GuildDetailState
import app.galtezo.axie.infinity.common.leaderboard.LeaderboardAction
import app.galtezo.axie.infinity.common.leaderboard.LeaderboardRoute
import app.galtezo.axie.infinity.common.leaderboard.LeaderboardState
import app.galtezo.axie.infinity.sections.leaderboard.guildDetail.GuildDetailPage
import com.galtezo.mgframework.architecture.Lens
import com.galtezo.mgframework.architecture.Prism
import com.galtezo.mgframework.architecture.Store
import com.galtezo.mgframework.architecture.asOptional
import com.galtezo.mgframework.compose.architecture.Binding

/**
 * Page factory for NavigationLink. Each call builds a page whose store sees only the guild detail
 * case of the leaderboard route.
 */
internal class GuildDetailPageFactory(
    private val store: Store<LeaderboardState, LeaderboardAction>,
) : (Binding<Boolean>) -> GuildDetailPage {

    override fun invoke(navBinding: Binding<Boolean>): GuildDetailPage {
        val derived = store.derived(
            { parentState: LeaderboardState ->
                // Focus the leaderboard state on its route, then on the guild detail case of that route
                val routeOptional = Lens(
                    { state: LeaderboardState -> state.route },
                    { state: LeaderboardState, route: LeaderboardRoute? -> state.copy(route = route) },
                ).asOptional()
                // Extraction is a safe cast, so any other route case, or no route, yields no guild
                // detail state.
                val guildDetailsPrism = Prism(
                    GuildDetailsToRoute,
                    { route: LeaderboardRoute -> (route as? LeaderboardRoute.GuildDetails)?.state },
                )
                (routeOptional + guildDetailsPrism).extract(parentState)
            },
            { guildDetailAction: GuildDetailAction ->
                LeaderboardAction.GuildDetails(guildDetailAction)
            },
        )

        return GuildDetailPage(derived, navBinding)
    }
}
