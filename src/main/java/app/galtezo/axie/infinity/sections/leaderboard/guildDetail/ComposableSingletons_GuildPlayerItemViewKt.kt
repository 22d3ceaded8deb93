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
            player = GuildPlayerStats(
                walletId = "",
                name = "Galtezo",
                mmr = 312,
                totalMatches = 58,
                slpAverage = 233,
                winrate = 20
            ),
            position = 1,
            sortingBy = GuildDetailState.SortingBy.MMR,
        )
    }

    /**
     * The same player at index 4, sorted by total matches, so only the index and the sort key
     * differ from the row above.
     */
    internal val lambda_2: @Composable () -> Unit = {
        GuildPlayerItemView(
            player = GuildPlayerStats(
                walletId = "",
                name = "Galtezo",
                mmr = 312,
                totalMatches = 58,
                slpAverage = 233,
                winrate = 20
            ),
            position = 4,
            sortingBy = GuildDetailState.SortingBy.TotalMatches
        )
    }
}
