/*
 * Draws a rounded card with two match summaries side by side, one for arena and one for adventure.
 * Each column shows an icon and title, a pie chart of results with the win rate centred on it, and
 * a coloured tally of results. The public view chooses which part of the MatchesSummary goes to
 * each column and whether draws are included. The private SummaryView builds the chart slices from
 * one Summary and lays out a single column. While isLoading is true, the chart and every number
 * are hidden under a fading placeholder, but the icon and title stay readable.
 */
package app.galtezo.axie.infinity.sections.home.profile.filledProfile.matchHistory

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.galtezo.axie.infinity.common.matches.MatchesSummary
import app.galtezo.axie.infinity.common.resources.MR
import app.galtezo.axie.infinity.modules.compose.commonviews.PieChart
import app.galtezo.axie.infinity.modules.compose.commonviews.PieChartData
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoColor
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoNunitoBoldTextStyle
import app.galtezo.axie.infinity.modules.compose.designsystem.getStringResource
import app.galtezo.axie.infinity.modules.compose.designsystem.rememberImageResource
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.fade
import com.google.accompanist.placeholder.placeholder
import dev.icerock.moko.resources.ImageResource
import dev.icerock.moko.resources.StringResource

/**
 * The caller's modifier is applied before the card's own styling. Because padding comes before
 * width, the 313dp is the content width, and the 16dp padding on each side is added outside it.
 * With no tighter parent constraint, the card is therefore requested at 345dp wide.
 */
@Composable
fun MatchHistorySummaryView(modifier: Modifier = Modifier, matchesSummary: MatchesSummary, isLoading: Boolean = false) {
    Row(
        modifier = modifier
            .background(GaltezoColor.neutral85, RoundedCornerShape(8.dp))
            .padding(16.dp)
            .width(313.dp),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.Top
    ) {
        // Arena passes true for showDraws, so its chart gets a third slice and its tally ends with
        // a draws count.
        SummaryView(
            MR.images.arena,
            MR.strings.matchList_Summary_Arena,
            matchesSummary.arenaSummary,
            true,
            isLoading
        )

        // Adventure hides draws, so its draws value is neither charted nor printed, even when it
        // is nonzero.
        SummaryView(
            MR.images.adventure,
            MR.strings.matchList_Summary_Adventure,
            matchesSummary.adventureSummary,
            showDraws = false,
            isLoading
        )
    }
}

/**
 * Renders one column from a Summary. The same counts feed both the pie chart and the text tally,
 * so the two always show the same numbers.
 */
@Composable
private fun SummaryView(icon: ImageResource, title: StringResource, summary: MatchesSummary.Summary, showDraws: Boolean, isLoading: Boolean) {
    // Slices are ordered wins, then losses, then draws. The list is mutable so the draws slice can
    // be added only when showDraws is true.
    val slices = mutableListOf(
        PieChartData.Slice(summary.wins, GaltezoColor.blueVictory),
        PieChartData.Slice(summary.losses, GaltezoColor.redLoss)
    )
    if (showDraws) {
        // The draws slice uses primaryColor, which matches the colour of the draws text further
        // down.
        slices.add(PieChartData.Slice(summary.draws, GaltezoColor.primaryColor))
    }
    val data = PieChartData(slices)
    Column(
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                rememberImageResource(icon),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = Color.White
            )
            Text(text = getStringResource(title), style = GaltezoNunitoBoldTextStyle(fontSize = 12.sp))
        }
        // The Box centres the win-rate text on top of the 64dp chart, so the percentage sits in
        // the middle of the pie.
        Box(contentAlignment = Alignment.Center) {
            // The placeholder only covers the chart while loading. The slices are still built from
            // whatever counts were passed in.
            PieChart(
                data = data,
                modifier = Modifier
                    .size(64.dp)
                    .placeholder(
                        visible = isLoading,
                        color = GaltezoColor.neutral60,
                        shape = RoundedCornerShape(4.dp),
                        highlight = PlaceholderHighlight.fade(highlightColor = GaltezoColor.neutral30)
                    )
            )
            // The text colour switches at an inclusive 50. For example, a win rate of 50 is shown
            // in the win blue, and 49 is shown in the loss red.
            Text(
                text = "${summary.winrate}%",
                modifier = Modifier
                    .placeholder(
                        visible = isLoading,
                        color = GaltezoColor.neutral60,
                        shape = RoundedCornerShape(4.dp),
                        highlight = PlaceholderHighlight.fade(highlightColor = GaltezoColor.neutral30)
                    ),
                style = GaltezoNunitoBoldTextStyle(
                    color = if (summary.winrate >= 50) GaltezoColor.blueVictory else GaltezoColor.redLoss,
                    fontSize = 15.sp
                )
            )
        }

        // The tally row shows "<wins>W", "<losses>L" and optionally "<draws>D". Each value is
        // separated from the next by a 2dp grey dot.
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "${summary.wins}W",
                modifier = Modifier
                    .placeholder(
                        visible = isLoading,
                        color = GaltezoColor.neutral60,
                        shape = RoundedCornerShape(4.dp),
                        highlight = PlaceholderHighlight.fade(highlightColor = GaltezoColor.neutral30)
                    ),
                style = GaltezoNunitoBoldTextStyle(GaltezoColor.blueVictory, 12.sp)
            )
            Box(
                modifier = Modifier
                    .size(2.dp)
                    .background(GaltezoColor.neutral30, CircleShape)
            )
            Text(
                text = "${summary.losses}L",
                modifier = Modifier
                    .placeholder(
                        visible = isLoading,
                        color = GaltezoColor.neutral60,
                        shape = RoundedCornerShape(4.dp),
                        highlight = PlaceholderHighlight.fade(highlightColor = GaltezoColor.neutral30)
                    ),
                style = GaltezoNunitoBoldTextStyle(GaltezoColor.redLoss, 12.sp)
            )

            // The separator dot and the draws text are added together. This means that when draws
            // are hidden, the row ends on the losses text with no trailing dot.
            if (showDraws) {
                Box(
                    modifier = Modifier
                        .size(2.dp)
                        .background(GaltezoColor.neutral30, CircleShape)
                )
                Text(
                    text = "${summary.draws}D",
                    modifier = Modifier
                        .placeholder(
                            visible = isLoading,
                            color = GaltezoColor.neutral60,
                            shape = RoundedCornerShape(4.dp),
                            highlight = PlaceholderHighlight.fade(highlightColor = GaltezoColor.neutral30)
                        ),
                    style = GaltezoNunitoBoldTextStyle(GaltezoColor.primaryColor, 12.sp)
                )
            }
        }
    }
}

/**
 * isLoading is left at its default of false, so the preview shows real numbers instead of
 * placeholders.
 */
@Composable
@Preview
private fun MatchHistorySummaryView_Preview() {
    MatchHistorySummaryView(
        matchesSummary = MatchesSummary(
            MatchesSummary.Summary(13, 4, 2),
            MatchesSummary.Summary(10, 3, 0)
        )
    )
}
