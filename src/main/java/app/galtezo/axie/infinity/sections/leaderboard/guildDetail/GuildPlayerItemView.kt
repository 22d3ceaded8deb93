/*
 * Draws one ranked guild player row: a position badge, the player name cut to one line, then an
 * icon and a number chosen by the current sort key. The position sets the badge fill and text
 * color. The sort key picks both the icon and which of the player's stats is shown, so the two
 * `when` blocks over it must stay in step. Two previews render the MMR and TotalMatches cases.
 */
package app.galtezo.axie.infinity.sections.leaderboard.guildDetail

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import app.galtezo.axie.infinity.common.guild.models.GuildPlayerStats
import app.galtezo.axie.infinity.common.guilddetail.GuildDetailState
import app.galtezo.axie.infinity.common.resources.MR
import app.galtezo.axie.infinity.modules.compose.designsystem.rememberImageResource

import com.galtezo.mgframework.compose.designSystem.GaltezoTheme
import com.galtezo.mgframework.compose.designSystem.tokens.GaltezoColors
import com.galtezo.mgframework.compose.designSystem.tokens.xsBoldBody

/**
 * Position is read as a 1-based rank, since 1 gets the top badge; the value shown is always the
 * stat that matches sortingBy.
 */
@Composable
fun GuildPlayerItemView(
    player: GuildPlayerStats,
    position: Int,
    sortingBy: GuildDetailState.SortingBy,
    modifier: Modifier = Modifier,
) {
    // Children are spaced 4dp apart. The name's weight with fill false lets it shrink and
    // ellipsize so the icon and value stay visible, without stretching to push them to the row's
    // end.
    Row(
        modifier = modifier
            .background(GaltezoColors.neutral90, MaterialTheme.shapes.large)
            .padding(
                horizontal = 8.dp,
                vertical = 12.dp,
            ),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        //region Position view

        Box(
            modifier = Modifier
                .size(24.dp)
                .background(
                    color = when (position) {
                        // Only ranks 1 to 3 get a filled badge; any other value, including 0 or a
                        // negative number, gets a transparent one.
                        1 -> GaltezoColors.primary
                        2 -> GaltezoColors.neutral20
                        3 -> GaltezoColors.warning
                        else -> Color.Transparent
                    },
                    shape = MaterialTheme.shapes.medium,
                ),
            contentAlignment = Alignment.Center,
        ) {
            // Ranks above 3 use the dimmer neutral30 on the transparent badge; 3 and below,
            // including 0 or negatives, use neutral100.
            Text(
                text = position.toString(),
                color = if (position > 3) GaltezoColors.neutral30 else GaltezoColors.neutral100,
                style = MaterialTheme.typography.xsBoldBody,
            )
        }

        //endregion

        //region Name

        Text(
            text = player.name,
            modifier = Modifier
                .padding(horizontal = 4.dp)
                .weight(1F, fill = false),
            color = Color.White,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.xsBoldBody,
        )

        //endregion

        //region Value

        Image(
            painter = rememberImageResource(
                when (sortingBy) {
                    // The `when` is exhaustive over SortingBy, so a new sort key fails to compile
                    // until it gets an icon here and a value below.
                    GuildDetailState.SortingBy.MMR -> MR.images.trophy
                    GuildDetailState.SortingBy.SLP -> MR.images.slp
                    GuildDetailState.SortingBy.TotalMatches -> MR.images.paywall_benefit_swords
                }
            ),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            colorFilter = if (sortingBy == GuildDetailState.SortingBy.TotalMatches) {
                // Only the swords icon is tinted; the trophy and slp images keep their own colors.
                ColorFilter.tint(GaltezoColors.infoLight)
            } else {
                null
            },
        )

        // Values are shown with plain toString and no grouping or units: slpAverage 119 prints as
        // "119".
        Text(
            text = when (sortingBy) {
                GuildDetailState.SortingBy.MMR -> player.mmr.toString()
                GuildDetailState.SortingBy.SLP -> player.slpAverage.toString()
                GuildDetailState.SortingBy.TotalMatches -> player.totalMatches.toString()
            },
            color = GaltezoColors.neutral20,
            style = MaterialTheme.typography.xsBoldBody,
        )

        //endregion
    }
}

//region Previews

@Preview
@Composable
private fun GuildPlayerItemView_Preview() {
    GaltezoTheme {
        // Rank 1 sorted by MMR shows the primary-colored badge, the trophy icon and "331".
        GuildPlayerItemView(
            modifier = Modifier,
            player = GuildPlayerStats(
                walletId = "",
                name = "Sample Player One",
                mmr = 331,
                slpAverage = 119,
                totalMatches = 133,
                winrate = 0,
            ),
            position = 1,
            sortingBy = GuildDetailState.SortingBy.MMR,
        )
    }
}

@Preview
@Composable
private fun GuildPlayerItemView_TotalMatchesPreview() {
    GaltezoTheme {
        // Rank 2 sorted by TotalMatches shows the neutral20 badge, the tinted swords icon and
        // "92".
        GuildPlayerItemView(
            modifier = Modifier,
            player = GuildPlayerStats(
                walletId = "",
                name = "Sample Player Two",
                mmr = 218,
                slpAverage = 78,
                totalMatches = 92,
                winrate = 0,
            ),
            position = 2,
            sortingBy = GuildDetailState.SortingBy.TotalMatches,
        )
    }
}

//endregion
