package app.galtezo.axie.infinity.sections.leaderboard

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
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
    val navigationBinding: Binding<LeaderboardGuild?>,
    val store: Store<LeaderboardState, LeaderboardAction>,
    val thisWithViewStore: ViewStore<LeaderboardState, LeaderboardAction>,
    val innerPadding: PaddingValues,
) : (LazyListScope) -> Unit by { lazyColumn: LazyListScope ->
    if (rankedGuilds.isNotEmpty()) {
        // Added only when ranked guilds exist. The top item shows the first guild; the row below
        // it shows the second and third when there are any.
        lazyColumn.item { RankedGuildItem(rankedGuilds, navigationBinding, store, thisWithViewStore)(this) }
    }
    /**
     * Added even with no ranked guilds (the row is then empty), so the list always holds at least
     * this row and the bottom spacer.
     */
    lazyColumn.item {
        RankedGuildsRow(rankedGuilds, navigationBinding, store, thisWithViewStore)
    }
    // The first three ranked guilds are shown by the top item.
    lazyColumn.itemsIndexed(rankedGuilds.drop(3), key = RankedGuildKey) { index, guild ->
        IndexedGuildNavigationItem(rankedGuilds.drop(3), navigationBinding, store, thisWithViewStore)(this, index)
    }
    /**
     * Both the header and the unranked rows are skipped when there are no unranked guilds.
     */
    if (unrankedGuilds.isNotEmpty()) {
        lazyColumn.item(content = ComposableSingletonsLeaderboardPageKt.lambda_1)
        // Keys are guild ids, as for the ranked rows. Compose requires keys unique across the
        // whole list, so a guild in both lists would clash.
        lazyColumn.items(
            unrankedGuilds.size,
            ItemKeyAt(GuildIdKey, unrankedGuilds),
            ItemContentTypeAt(NullContentType, unrankedGuilds),
        ) { index ->
            GuildNavigationItem(unrankedGuilds, navigationBinding, store, thisWithViewStore)(this, index)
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
