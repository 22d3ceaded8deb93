/*
 * Draws a highlighted leaderboard card for one guild: a rounded panel outlined in the given color,
 * with the placement badge and optional logo across the top, the guild name under them, and the
 * acronym plus the players-and-score summary at the bottom. Placement and color go to
 * LeaderboardPlacementView, and sortingField goes to LeaderboardGuildPlayersAndScore. A preview
 * renders one card inside GaltezoTheme.
 */
package app.galtezo.axie.infinity.sections.leaderboard

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import app.galtezo.axie.infinity.common.guild.models.AxieGuild
import app.galtezo.axie.infinity.common.guild.models.LeaderboardGuild
import app.galtezo.axie.infinity.common.leaderboard.LeaderboardState
import app.galtezo.axie.infinity.common.ui.image.RemoteImage

import com.galtezo.mgframework.compose.designSystem.GaltezoTheme
import com.galtezo.mgframework.compose.designSystem.tokens.GaltezoColors
import com.galtezo.mgframework.compose.designSystem.tokens.mHeader
import com.galtezo.mgframework.compose.designSystem.tokens.xsBoldBody

@Composable
fun HighlightedLeaderboardGuildView(
    guild: LeaderboardGuild,
    sortingField: LeaderboardState.SortingField,
    placement: Int,
    color: Color,
    modifier: Modifier = Modifier
) {
    // Background and border use the same large shape so the fill and outline match. Padding comes
    // after both, so the 8dp inset sits inside the border.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(GaltezoColors.neutral90, MaterialTheme.shapes.large)
            .border(1.dp, color, MaterialTheme.shapes.large)
            .padding(8.dp)
    ) {
        Row(
            modifier = Modifier
                .height(32.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            LeaderboardPlacementView(placement = placement, color = color)
            // The logo is only composed when logoUrl is non-null, and the !! below depends on this
            // check. Without a logo, the SpaceBetween row leaves the placement badge alone at the
            // start.
            if (guild.logoUrl != null) {
                RemoteImage(
                    url = guild.logoUrl!!, modifier = Modifier.size(32.dp)
                )
            }
        }

        // Long names are cut at two lines and end with an ellipsis, so the card does not grow
        // taller.
        Text(
            text = guild.name,
            color = Color.White,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = MaterialTheme.typography.mHeader
        )
        // This weighted spacer takes whatever height is left in the column and pushes the bottom
        // row down. It only has an effect when the caller's modifier gives the card a bounded
        // height.
        Spacer(modifier = Modifier.weight(1f))
        Row(
            modifier = Modifier, verticalAlignment = Alignment.Top
        ) {
            // A null acronym is simply left out.
            if (guild.acronym != null) {
                Text(
                    text = guild.acronym!!,
                    color = GaltezoColors.neutral30,
                    style = MaterialTheme.typography.xsBoldBody
                )
            }
            // The spacer keeps the players-and-score summary at the right edge, whether or not the
            // acronym is shown.
            Spacer(modifier = Modifier.weight(1f))
            LeaderboardGuildPlayersAndScore(guild = guild, sortingField = sortingField)
        }
    }
}

/**
 * The very long guild name exercises the two-line ellipsis in the preview.
 */
@Preview
@Composable
fun HighlightedLeaderboardGuildView_Preview() {
    GaltezoTheme {
        HighlightedLeaderboardGuildView(
            guild = LeaderboardGuild(
                guild = AxieGuild(
                    id = 1,
                    name = "My Guild MyGuild My Guild MyGuild My Guild MyGuild",
                    acronym = "MG",
                    logoUrl = "",
                    socialLinks = AxieGuild.SocialLinks()
                ),
                averageMmr = 1,
                averageSlp = 1,
                totalPlayers = 20,
                playerAvgWinRate = 0
            ),
            sortingField = LeaderboardState.SortingField.MMR,
            color = Color.Yellow,
            placement = 1
        )
    }
}
