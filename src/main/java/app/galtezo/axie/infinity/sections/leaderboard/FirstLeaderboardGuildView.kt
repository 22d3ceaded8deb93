/*
 * Draws the top-ranked guild on a leaderboard as a bordered card. A ConstraintLayout places a
 * placement badge, the guild name, an optional acronym, an optional remote logo and a
 * players-and-score row. The name's end constraint changes with whether a logo exists, so the name
 * stops at the logo when there is one. The score row picks both its icon and its number from the
 * active sorting field: MMR shows the trophy image with averageMmr, and SLP shows the slp image
 * with averageSlp.
 */
package app.galtezo.axie.infinity.sections.leaderboard

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import app.galtezo.axie.infinity.common.guild.models.LeaderboardGuild
import app.galtezo.axie.infinity.common.leaderboard.LeaderboardState
import app.galtezo.axie.infinity.common.resources.MR
import app.galtezo.axie.infinity.common.ui.image.RemoteImage
import app.galtezo.axie.infinity.modules.compose.designsystem.rememberImageResource

import com.galtezo.mgframework.compose.designSystem.GaltezoTheme
import com.galtezo.mgframework.compose.designSystem.tokens.GaltezoColors
import com.galtezo.mgframework.compose.designSystem.tokens.lHeader
import com.galtezo.mgframework.compose.designSystem.tokens.mHeader
import com.galtezo.mgframework.compose.designSystem.tokens.sBoldBody
import com.galtezo.mgframework.compose.designSystem.tokens.xsBoldBody

@Composable
fun FirstLeaderboardGuildView(
    guild: LeaderboardGuild,
    activeSortingField: LeaderboardState.SortingField,
    modifier: Modifier = Modifier
) {
    // One shape serves both the border and the background, so the outline and the fill share the
    // same corners.
    val firstGuildShape = MaterialTheme.shapes.large
    Box(
        modifier = modifier
            .border(1.dp, GaltezoColors.primary, firstGuildShape),
        contentAlignment = Alignment.TopStart
    ) {
        // Padding comes after background, so the fill reaches the border while the content sits
        // 8dp inside the fixed 128dp height.
        ConstraintLayout(
            modifier = Modifier
                .height(128.dp)
                .fillMaxWidth()
                .background(GaltezoColors.neutral90, firstGuildShape)
                .padding(8.dp)
        ) {
            // References for acronym and image are created even when those items are not drawn;
            // the null checks below make sure nothing links to them in that case.
            val (numberOne, guildName, acronym, image, playersAndScore) = createRefs()

            LeaderboardPlacementView(
                placement = 1,
                color = GaltezoColors.primary,
                modifier = Modifier.constrainAs(numberOne) {
                    // Linking top and bottom to the name centres the badge vertically on the
                    // name's line.
                    top.linkTo(guildName.top)
                    bottom.linkTo(guildName.bottom)
                    start.linkTo(parent.start)
                }
            )

            Text(
                modifier = Modifier
                    .offset(y = 2.dp)
                    .constrainAs(guildName) {
                        // The width fills the space from 8dp past the badge up to the logo's
                        // start, or to the parent's end, so a long name wraps within that span.
                        width = Dimension.fillToConstraints
                        top.linkTo(parent.top)
                        start.linkTo(numberOne.end, margin = 8.dp)
                        // With no logo there is nothing at the top end, so the name may extend to
                        // the parent's edge.
                        if (guild.logoUrl != null) end.linkTo(image.start)
                        else end.linkTo(parent.end)
                    },
                style = MaterialTheme.typography.lHeader,
                color = Color.White,
                text = guild.name
            )

            if (guild.acronym != null) {
                Text(
                    modifier = Modifier.constrainAs(acronym) {
                        // The acronym takes the name's horizontal bounds and sits right below it,
                        // so both texts line up at the same start.
                        width = Dimension.fillToConstraints
                        start.linkTo(guildName.start)
                        end.linkTo(guildName.end)
                        top.linkTo(guildName.bottom)
                    },
                    style = MaterialTheme.typography.sBoldBody,
                    color = GaltezoColors.neutral30,
                    text = guild.acronym!!
                )
            }

            // The 64dp logo is pinned to the top-end corner and is left out completely when
            // logoUrl is null.
            guild.logoUrl?.let { url ->
                RemoteImage(
                    url,
                    Modifier
                        .size(64.dp)
                        .constrainAs(image) {
                            top.linkTo(parent.top)
                            end.linkTo(parent.end)
                        }
                )
            }

            // The row is anchored to the bottom-end corner, independent of the name and acronym.
            LeaderboardGuildPlayersAndScore(
                guild = guild,
                sortingField = activeSortingField,
                modifier = Modifier.constrainAs(playersAndScore) {
                    bottom.linkTo(parent.bottom)
                    end.linkTo(parent.end)
                }
            )
        }
    }
}

@Composable
fun LeaderboardPlacementView(
    placement: Int,
    color: Color,
    modifier: Modifier = Modifier
) {
    // size fixes the badge at a 24dp square, and the placement number is centred inside it.
    Box(
        modifier = modifier
            .background(color, MaterialTheme.shapes.medium)
            .size(24.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = placement.toString(),
            style = MaterialTheme.typography.mHeader,
            color = GaltezoColors.neutral100
        )
    }
}

@Composable
fun LeaderboardGuildPlayersAndScore(
    guild: LeaderboardGuild,
    sortingField: LeaderboardState.SortingField,
    modifier: Modifier = Modifier
) {
    // spacedBy puts 4dp between every child. The score image also has 4dp of start padding inside
    // its 16dp size, so its drawing area is 12dp wide.
    Row(modifier, Arrangement.spacedBy(4.dp), Alignment.CenterVertically) {
        Icon(
            painter = rememberImageResource(MR.images.people),
            modifier = Modifier.size(16.dp),
            contentDescription = null,
            tint = GaltezoColors.neutral30
        )
        Text(
            guild.totalPlayers.toString(),
            style = MaterialTheme.typography.xsBoldBody,
            color = GaltezoColors.neutral20
        )
        Image(
            painter = rememberImageResource(
                when (sortingField) {
                    LeaderboardState.SortingField.MMR -> MR.images.trophy
                    LeaderboardState.SortingField.SLP -> MR.images.slp
                }
            ),
            modifier = Modifier
                .size(16.dp)
                .padding(start = 4.dp),
            contentDescription = null
        )
        Text(
            when (sortingField) {
                LeaderboardState.SortingField.MMR -> guild.averageMmr.toString()
                LeaderboardState.SortingField.SLP -> guild.averageSlp.toString()
            },
            style = MaterialTheme.typography.xsBoldBody,
            color = GaltezoColors.neutral20
        )
    }
}

@Preview
@Composable
private fun FirstLeaderboardGuildView_Preview() {
    GaltezoTheme {

    }
}
