/*
 * Renders the header row for one date group of the match history list. The elapsed-time label sits
 * on the left, and a group of win, loss and draw statistics from the summary's fullSummary is
 * pushed to the right edge. Each statistic shows a percentage in its result colour, then a count
 * with a one-letter suffix in a neutral colour, with dots between them. The composable keeps no
 * state of its own and only reads its arguments.
 */
package app.galtezo.axie.infinity.sections.home.profile.filledProfile.matchHistory

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.galtezo.axie.infinity.common.matches.MatchesSummary
import app.galtezo.axie.infinity.modules.compose.commonviews.DotDivider
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoColor
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoNunitoBoldTextStyle

/**
 * The caller's modifier comes first and fillMaxWidth is added after it, so the row spans its
 * available width. Without that full width, SpaceBetween would have no spare room to push the
 * statistics to the right.
 */
@Composable
fun MatchesByDateListStickyHeaderView(
    timeElapsed: String,
    matchesSummary: MatchesSummary,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Text(
            text = timeElapsed,
            style = GaltezoNunitoBoldTextStyle(fontSize = 17.5.sp)
        )

        // Pairs and dot dividers are spaced 8dp apart, while each rate and its count are only 2dp
        // apart, so they read as one unit.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(2.dp)
            ) {
                // The rate is printed exactly as stored, with a percent sign added and no
                // rounding, so a winrate of 75 shows as 75%.
                Text(
                    text = "${matchesSummary.fullSummary.winrate}%",
                    style = GaltezoNunitoBoldTextStyle(
                        fontSize = 12.sp,
                        color = GaltezoColor.blueVictory
                    )
                )
                // With nine wins this reads 9W.
                Text(
                    text = "${matchesSummary.fullSummary.wins}W",
                    style = GaltezoNunitoBoldTextStyle(
                        fontSize = 12.sp,
                        color = GaltezoColor.neutral30
                    )
                )
            }

            // These dots only appear between pairs, never before the first or after the last.
            DotDivider()

            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(2.dp)
            ) {
                Text(
                    text = "${matchesSummary.fullSummary.lossrate}%",
                    style = GaltezoNunitoBoldTextStyle(
                        fontSize = 12.sp,
                        color = GaltezoColor.redLoss
                    )
                )
                Text(
                    text = "${matchesSummary.fullSummary.losses}L",
                    style = GaltezoNunitoBoldTextStyle(
                        fontSize = 12.sp,
                        color = GaltezoColor.neutral30
                    )
                )
            }

            DotDivider()

            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(2.dp)
            ) {
                Text(
                    text = "${matchesSummary.fullSummary.drawrate}%",
                    style = GaltezoNunitoBoldTextStyle(
                        fontSize = 12.sp,
                        color = GaltezoColor.primaryColor
                    )
                )
                Text(
                    text = "${matchesSummary.fullSummary.draws}D",
                    style = GaltezoNunitoBoldTextStyle(
                        fontSize = 12.sp,
                        color = GaltezoColor.neutral30
                    )
                )
            }
        }
    }
}

@Preview
@Composable
private fun MatchesByDateListStickyHeaderView_Preview() {
    // The preview passes fixed sample values and a literal label, and both Summary values are
    // given by position.
    MatchesByDateListStickyHeaderView(
        timeElapsed = "Today",
        matchesSummary = MatchesSummary(
            MatchesSummary.Summary(9, 2, 1),
            MatchesSummary.Summary(5, 0, 0)
        )
    )
}
