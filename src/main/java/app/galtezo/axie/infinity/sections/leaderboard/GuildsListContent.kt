package app.galtezo.axie.infinity.sections.leaderboard

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import app.galtezo.axie.infinity.common.guild.models.LeaderboardGuild
import app.galtezo.axie.infinity.common.leaderboard.LeaderboardAction
import app.galtezo.axie.infinity.common.leaderboard.LeaderboardState
import com.galtezo.mgframework.compose.architecture.ViewStore

/**
 * Flat list of all guilds under a header, followed by the bottom inset.
 *
 * [guilds]: the listed guilds, in the given order.
 * [thisWithViewStore]: supplies the current sorting.
 * [innerPadding]: the Scaffold padding.
 */
internal data class GuildsListContent(
    val guilds: List<LeaderboardGuild>,
    val thisWithViewStore: ViewStore<LeaderboardState, LeaderboardAction>,
    val innerPadding: PaddingValues,
) : (LazyListScope) -> Unit by { lazyColumn: LazyListScope ->
    lazyColumn.item(content = `ComposableSingletons$LeaderboardPageKt`.lambda_2)
    /**
     * Keys are guild ids, so each id may appear only once in guilds, since Compose rejects
     * duplicate keys. The content type is always null, so all rows share one type.
     */
    lazyColumn.items(
        guilds.size,
        ItemKeyAt(GuildIdKey, guilds),
        ItemContentTypeAt(NullContentType, guilds),
    ) { index ->
        GuildItemContent(guilds[index], thisWithViewStore)
    }
    /**
     * Added last so the final row can scroll clear of the Scaffold's bottom inset.
     */
    lazyColumn.item { BottomSpacerItem(innerPadding) }
}
