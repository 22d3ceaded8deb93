package app.galtezo.axie.infinity.sections.leaderboard

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

import app.galtezo.axie.infinity.common.guild.models.LeaderboardGuild
import app.galtezo.axie.infinity.common.leaderboard.LeaderboardAction
import app.galtezo.axie.infinity.common.leaderboard.LeaderboardState

import com.galtezo.mgframework.compose.architecture.ViewStore

/**
 * Label for one guild row. The sort order comes from the shared view store, not from the guild
 * model.
 */
internal class GuildItemContent(
    private val guild: LeaderboardGuild,
    private val viewStore: ViewStore<LeaderboardState, LeaderboardAction>
) : @Composable BoxScope.() -> Unit {
    @Composable
    override fun invoke(scope: BoxScope) {
        LeaderboardGuildItemView(
            model = guild,
            sortingBy = viewStore.state.sortingBy
        )
    }
}
