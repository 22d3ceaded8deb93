/*
 * Renders a lazy list entry as a navigation link for the first guild of the ranked list, whose
 * destination is a guild detail page built from the store and whose visible content is built from
 * the view store.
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
 * Acts as the item content lambda of a lazy list item, called inside a LazyItemScope.
 */
internal class RankedGuildItem(
    private val rankedGuilds: List<LeaderboardGuild>,
    private val navigationBinding: Binding<LeaderboardGuild?>,
    private val store: Store<LeaderboardState, LeaderboardAction>,
    private val viewStore: ViewStore<LeaderboardState, LeaderboardAction>,
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        // first() throws NoSuchElementException on an empty list, so rankedGuilds must hold at
        // least one guild; only that first guild is shown, whatever the item position.
        val rankedGuild = rankedGuilds.first()

        // The guild doubles as the link tag matched against navigationBinding.
        NavigationLink(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(top = 16.dp),
            tag = rankedGuild,
            selection = navigationBinding,
            destination = GuildDetailPageFactory(store),
            content = { GuildDetailPageContent(rankedGuild, viewStore)(this) },
        )
    }
}
