package app.galtezo.axie.infinity.sections.leaderboard.guildDetail

import androidx.compose.runtime.Composable
import app.galtezo.axie.infinity.common.guild.models.GuildPlayerStats
import app.galtezo.axie.infinity.common.guilddetail.GuildDetailState
import app.galtezo.axie.infinity.common.utils.Resource
import app.galtezo.axie.infinity.modules.fakeData.GuildObjectMother
import com.galtezo.mgframework.architecture.Reducer
import com.galtezo.mgframework.architecture.Store
import kotlin.collections.emptyList
import kotlin.collections.listOf

internal object `ComposableSingletons$GuildDetailPageKt` {
    /**
     * Guild page with stats already loaded, so the list shows rows without a loading step. All
     * four players carry identical stats, so rows differ only by id and name.
     */
    internal val lambda_1: @Composable () -> Unit = {
        Page(
            Store(
                GuildDetailState(
                    GuildObjectMother.leaderboardGuild,
                    null,
                    emptyList(),
                    players = Resource.Loaded(listOf(
                        GuildPlayerStats("1", "Galtezo1", mmr = 312, totalMatches = 58, slpAverage = 233, winrate = 20),
                        GuildPlayerStats("2", "Galtezo2", mmr = 312, totalMatches = 58, slpAverage = 233, winrate = 20),
                        GuildPlayerStats("3", "Galtezo3", mmr = 312, totalMatches = 58, slpAverage = 233, winrate = 20),
                        GuildPlayerStats("4", "Galtezo4", mmr = 312, totalMatches = 58, slpAverage = 233, winrate = 20)
                    ))
                ),
                Reducer.empty(),
                Unit
            ),
            onNavigateUp = {  },
        )
    }
}
