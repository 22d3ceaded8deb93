package app.galtezo.axie.infinity.sections.leaderboard.guildDetail

import androidx.compose.runtime.Composable
import app.galtezo.axie.infinity.common.guild.models.GuildPlayerStats
import app.galtezo.axie.infinity.common.guilddetail.GuildDetailState

internal object `ComposableSingletons$GuildPlayerItemViewKt` {
    /**
     * One row at index 1, sorted by MMR.
     */
    internal val lambda_1: @Composable () -> Unit = {
        GuildPlayerItemView(
            playerStats = GuildPlayerStats(
                id = "",
                name = "Galtezo",
                mmr = 312,
                slp = 233,
                wins = 12,
                losses = 46
            ),
            index = 1,
            sortingBy = GuildDetailState.SortingBy.MMR,
        )
    }

    /**
     * The same player at index 4, sorted by total matches, so only the index and the sort key
     * differ from the row above.
     */
    internal val lambda_2: @Composable () -> Unit = {
        GuildPlayerItemView(
            playerStats = GuildPlayerStats(
                id = "",
                name = "Galtezo",
                mmr = 312,
                slp = 233,
                wins = 12,
                losses = 46
            ),
            index = 4,
            sortingBy = GuildDetailState.SortingBy.TotalMatches
        )
    }
}
