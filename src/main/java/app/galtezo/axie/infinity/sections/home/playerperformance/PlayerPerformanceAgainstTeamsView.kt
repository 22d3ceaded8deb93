/*
 * Draws a section that compares the opponent teams a player did best and worst against, with the
 * section placed between two dividers. PlayerPerformanceAgainstTeamsView reads the optional
 * mostWins and mostLosses entries from the performance model. It passes the team and the win, loss
 * and draw counts of each entry that is present to MainView. MainView draws that entry as a card
 * with a title, a row of class icons and a colored record line.
 */
package app.galtezo.axie.infinity.sections.home.playerperformance

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import app.galtezo.axie.infinity.common.axie.data.models.AxieClass
import app.galtezo.axie.infinity.common.axie.data.models.getClassIcon
import app.galtezo.axie.infinity.common.playerperformance.models.PlayerPerformanceAgainstTeams
import app.galtezo.axie.infinity.common.resources.MR
import app.galtezo.axie.infinity.modules.compose.commonviews.DotDivider
import app.galtezo.axie.infinity.modules.compose.designsystem.getStringResource
import app.galtezo.axie.infinity.modules.compose.designsystem.rememberImageResource

import com.galtezo.mgframework.compose.designSystem.GaltezoTheme
import com.galtezo.mgframework.compose.designSystem.tokens.GaltezoColors
import com.galtezo.mgframework.compose.designSystem.tokens.xsBoldBody
import com.galtezo.mgframework.compose.designSystem.tokens.xxsBoldBody

/**
 * Emits nothing when both entries are null. When only one entry is present, the section draws a
 * single card.
 */
@Composable
fun PlayerPerformanceAgainstTeamsView(
    performance: PlayerPerformanceAgainstTeams,
    modifier: Modifier = Modifier
) {
    // draw only when there is data
    if (performance.mostWins == null && performance.mostLosses == null) return

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Divider()
        // With two cards, SpaceBetween puts the wins card at the start and the losses card at the
        // end. With a single child, the one card sits at the start edge.
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // The wins block comes before the losses block, so the best matchup always sits to the
            // left of the worst one.
            performance.mostWins?.let {
                MainView(
                    title = getStringResource(MR.strings.playerPerformance_AgainstTeams_Wins),
                    team = it.team,
                    wins = it.wins,
                    losses = it.losses,
                    draws = it.draws
                )
            }

            performance.mostLosses?.let {
                MainView(
                    title = getStringResource(MR.strings.playerPerformance_AgainstTeams_Losses),
                    team = it.team,
                    wins = it.wins,
                    losses = it.losses,
                    draws = it.draws
                )
            }
        }
        Divider()
    }
}

/**
 * Draws one matchup card from plain values, so it has no link to the model type. The title is
 * already a resolved string.
 */
@Composable
private fun MainView(
    title: String,
    team: List<AxieClass>,
    wins: Int,
    losses: Int,
    draws: Int,
) {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = title,
            color = Color.White,
            style = MaterialTheme.typography.xsBoldBody
        )

        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Draws one 40dp tile for each AxieClass in team. The list order is kept, and a class
            // that appears twice gets two tiles. An empty team leaves this row with no children.
            for (ac in team) {
                Box(
                    modifier = Modifier
                        .background(
                            color = GaltezoColors.neutral80,
                            shape = MaterialTheme.shapes.medium
                        )
                        .size(40.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // The icon is 24dp, so it sits centered inside its 40dp tile with a margin on
                    // each side. It has no content description, so screen readers give it no
                    // label.
                    Image(
                        painter = rememberImageResource(ac.getClassIcon()),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp)
                    )
                }
            }
        }
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Each count gets a one-letter suffix. For example, wins=5 and losses=3 give "5W", a
            // dot, then "3L". Win and loss counts are always shown, even when they are zero.
            Text(
                text = "${wins}W",
                color = GaltezoColors.infoLight,
                style = MaterialTheme.typography.xxsBoldBody
            )
            DotDivider(color = GaltezoColors.neutral20)
            Text(
                text = "${losses}L",
                color = GaltezoColors.errorLight,
                style = MaterialTheme.typography.xxsBoldBody
            )
            // The draw count and its dot divider appear only for a positive count. For example,
            // draws=2 appends a dot and "2D", while draws=0 leaves the line as just the wins and
            // losses.
            if (draws > 0) {
                DotDivider(color = GaltezoColors.neutral20)
                Text(
                    text = "${draws}D",
                    color = GaltezoColors.primary,
                    style = MaterialTheme.typography.xxsBoldBody
                )
            }
        }

    }
}

@Composable
@Preview
private fun Preview_PlayerPerformanceAgainstTeamsView() {
    GaltezoTheme {
    }
}
