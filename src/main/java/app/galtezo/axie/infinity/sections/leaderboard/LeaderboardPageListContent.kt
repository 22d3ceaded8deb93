package app.galtezo.axie.infinity.sections.leaderboard

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.galtezo.axie.infinity.common.guild.models.LeaderboardGuild
import app.galtezo.axie.infinity.common.leaderboard.LeaderboardAction
import app.galtezo.axie.infinity.common.leaderboard.LeaderboardState
import com.galtezo.mgframework.architecture.Store
import com.galtezo.mgframework.compose.architecture.Binding
import com.galtezo.mgframework.compose.architecture.ViewStore

/**
 * Ranked leaderboard list: the top guilds (when any are ranked), a header, the ranked guilds
 * after the first three and, when present, the unranked guilds under their own header,
 * followed by the bottom inset.
 */
internal data class LeaderboardPageListContent(
    val rankedGuilds: List<LeaderboardGuild>,
    val unrankedGuilds: List<LeaderboardGuild>,
    val navigationBinding: Binding<LeaderboardGuild>,
    val store: Store<LeaderboardState, LeaderboardAction>,
    val thisWithViewStore: ViewStore<LeaderboardState, LeaderboardAction>,
    val innerPadding: PaddingValues,
) : (LazyListScope) -> Unit by { lazyColumn: LazyListScope ->
    if (rankedGuilds.isNotEmpty()) {
        // Added only when ranked guilds exist. The top item covers the first three, so a list of
        // one or two ranked guilds still gets it.
        lazyColumn.item {
            RankedGuildsTopItem(rankedGuilds, navigationBinding, store, thisWithViewStore)
        }
    }
    /**
     * Added even with no ranked guilds, so the list always holds at least this header and the
     * bottom spacer.
     */
    lazyColumn.item {
        LeaderboardHeaderItem(rankedGuilds, navigationBinding, store, thisWithViewStore)
    }
    // The first three ranked guilds are shown by the top item.
    lazyColumn.itemsIndexed(rankedGuilds.drop(3), key = RankedGuildKey) { index, guild ->
        RankedItemContent(index, guild, navigationBinding, store, thisWithViewStore)
    }
    /**
     * Both the header and the unranked rows are skipped when there are no unranked guilds.
     */
    if (unrankedGuilds.isNotEmpty()) {
        lazyColumn.item {
            Column(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 16.dp),
            ) {
                Text("Other Active Guild", style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Bold))
            }
        }
        // Keys are guild ids, as for the ranked rows. Compose requires keys unique across the
        // whole list, so a guild in both lists would clash.
        lazyColumn.items(
            unrankedGuilds.size,
            ItemKeyAt(GuildIdKey, unrankedGuilds),
            ItemContentTypeAt(NullContentType, unrankedGuilds),
        ) { index ->
            UnrankedItemContent(unrankedGuilds[index], navigationBinding, store, thisWithViewStore)
        }
    }
    /**
     * Added last so the final row can scroll clear of the bottom inset.
     */
    lazyColumn.item { BottomSpacerItem(innerPadding) }
}

/** Key for the ranked guild items: the guild id. */
internal object RankedGuildKey : (Int, LeaderboardGuild) -> Any by { _: Int, guild: LeaderboardGuild ->
    guild.id
}
