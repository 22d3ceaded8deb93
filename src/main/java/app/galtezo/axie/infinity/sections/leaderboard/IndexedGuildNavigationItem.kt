/*
 * Builds one lazy-list row per guild: the row at an index becomes a navigation link tagged with
 * that guild, selected through the shared nullable-guild binding, and leading to a detail page
 * over the same store.
 */
package app.galtezo.axie.infinity.sections.leaderboard

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import app.galtezo.axie.infinity.common.guild.models.LeaderboardGuild
import app.galtezo.axie.infinity.common.leaderboard.LeaderboardAction
import app.galtezo.axie.infinity.common.leaderboard.LeaderboardState

import com.galtezo.mgframework.architecture.Store
import com.galtezo.mgframework.compose.architecture.Binding
import com.galtezo.mgframework.compose.architecture.ViewStore
import com.galtezo.mgframework.compose.navigation.NavigationLink

/**
 * Same as GuildNavigationItem, except it uses GuildDetailPageFactory and also passes the
 * row position to the label content.
 */
internal class IndexedGuildNavigationItem(
    private val items: List<LeaderboardGuild>,
    private val navigationBinding: Binding<LeaderboardGuild?>,
    private val store: Store<LeaderboardState, LeaderboardAction>,
    private val viewStore: ViewStore<LeaderboardState, LeaderboardAction>
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // items[index] throws for an index at or past items.size, so the list's item count must
        // track items.
        val guild = items[index]
        val contentModifier = Modifier.padding(horizontal = 16.dp)
        // The label slot is built from guild, viewStore and index and invoked at once with this,
        // so the slot renders within the link's content on every composition.
        NavigationLink(
            modifier = contentModifier,
            tag = guild,
            selection = navigationBinding,
            destination = GuildDetailPageFactory(store),
            content = {
                LeaderboardGuildItemSlot(
                    guild = guild,
                    viewStore = viewStore,
                    index = index
                )(this)
            }
        )
    }
}
