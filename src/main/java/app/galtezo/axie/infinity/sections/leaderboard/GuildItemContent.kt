package app.galtezo.axie.infinity.sections.leaderboard

import androidx.compose.runtime.Composable
import app.galtezo.axie.infinity.common.guild.models.LeaderboardGuild
import app.galtezo.axie.infinity.common.leaderboard.LeaderboardAction
import app.galtezo.axie.infinity.common.leaderboard.LeaderboardState
import com.galtezo.mgframework.compose.architecture.ViewStore

/** A guild row of the flat list, shown with the current sorting. */
@Composable
internal fun GuildItemContent(
    guild: LeaderboardGuild,
    thisWithViewStore: ViewStore<LeaderboardState, LeaderboardAction>,
) {
    // The sorting is read from the current view store state, so callers pass only the guild and
    // never a sorting of their own.
    LeaderboardGuildItemView(guild, thisWithViewStore.state.sortingBy)
}
