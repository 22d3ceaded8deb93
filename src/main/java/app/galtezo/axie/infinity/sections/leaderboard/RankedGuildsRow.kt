/*
 * Renders the second- and third-ranked guilds side by side as highlighted, tappable cards inside a
 * lazy list item; the first entry of the list is not drawn here. Each card is a NavigationLink
 * tagged with its guild, and both share one selection binding, so the binding's value decides
 * which link is active. Each link's destination page is built from the shared store. Both cards
 * read the current sort field from the view store's state when composed.
 */
package app.galtezo.axie.infinity.sections.leaderboard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import app.galtezo.axie.infinity.common.guild.models.LeaderboardGuild
import app.galtezo.axie.infinity.common.leaderboard.LeaderboardAction
import app.galtezo.axie.infinity.common.leaderboard.LeaderboardState

import com.galtezo.mgframework.architecture.Store
import com.galtezo.mgframework.compose.architecture.Binding
import com.galtezo.mgframework.compose.architecture.ViewStore
import com.galtezo.mgframework.compose.navigation.NavigationLink
import com.galtezo.mgframework.compose.designSystem.tokens.GaltezoColors

@Composable
internal fun LazyItemScope.RankedGuildsRow(
    rankedGuilds: List<LeaderboardGuild>,
    navigationBinding: Binding<LeaderboardGuild?>,
    store: Store<LeaderboardState, LeaderboardAction>,
    viewStore: ViewStore<LeaderboardState, LeaderboardAction>,
) {
    // getOrNull yields null for a short list, so a list of two guilds gives no third card.
    val secondRankedGuild = rankedGuilds.getOrNull(1)
    val thirdRankedGuild = rankedGuilds.getOrNull(2)

    // IntrinsicSize.Max sizes the row to the taller card's intrinsic height.
    Row(
        modifier = Modifier
            .height(IntrinsicSize.Max)
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With equal weights, two cards split the width evenly after the 8dp gap, and a lone card
        // spans the whole row.
        secondRankedGuild?.let { guild ->
            NavigationLink(
                modifier = Modifier.weight(1F),
                tag = guild,
                selection = navigationBinding,
                destination = GuildDetailPageFactory(store),
                content = {
                    HighlightedLeaderboardGuildView(
                        guild = guild,
                        sortingField = viewStore.state.sortingBy,
                        placement = 2,
                        color = GaltezoColors.warning,
                    )
                },
            )
        }

        // Same as the second-place card except for placement 3; both use the warning color.
        thirdRankedGuild?.let { guild ->
            NavigationLink(
                modifier = Modifier.weight(1F),
                tag = guild,
                selection = navigationBinding,
                destination = GuildDetailPageFactory(store),
                content = {
                    HighlightedLeaderboardGuildView(
                        guild = guild,
                        sortingField = viewStore.state.sortingBy,
                        placement = 3,
                        color = GaltezoColors.warning,
                    )
                },
            )
        }
    }
}
