/*
 * Renders a dark card that sums up a player's matches for one period: a title, a row of win, loss,
 * draw and winrate figures, and a wrapping strip of coloured tiles, one per match. The public
 * composable reads every value from one PlayerPerformancePeriodMatches and passes each figure,
 * already turned into text, to LabelAndNumber. It passes each entry of the matches list to
 * MatchResultView in list order. Nothing is remembered between recompositions, so the output
 * depends only on the performance object passed in.
 */
package app.galtezo.axie.infinity.sections.home.playerperformance

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import app.galtezo.axie.infinity.common.matches.MatchResult
import app.galtezo.axie.infinity.common.playerperformance.models.PlayerPerformancePeriodMatches
import app.galtezo.axie.infinity.common.resources.MR
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoColor
import app.galtezo.axie.infinity.modules.compose.designsystem.getStringResource

import com.google.accompanist.flowlayout.FlowRow
import com.galtezo.mgframework.compose.designSystem.GaltezoTheme
import com.galtezo.mgframework.compose.designSystem.tokens.GaltezoColors
import com.galtezo.mgframework.compose.designSystem.tokens.mHeader
import com.galtezo.mgframework.compose.designSystem.tokens.sBoldBody
import com.galtezo.mgframework.compose.designSystem.tokens.xsBoldBody

/**
 * ExperimentalFoundationApi is an opt-in marker, so annotating the function with it moves the
 * opt-in requirement onto every caller.
 */
@ExperimentalFoundationApi
@Composable
fun PlayerPerformanceTodayMatchesView(performance: PlayerPerformancePeriodMatches, modifier: Modifier = Modifier) {
    // The caller's modifier comes before the background and padding, so any size or offset it sets
    // applies outside the grey surface and its 16dp inset.
    Column(
        modifier = modifier
            .background(GaltezoColors.neutral90)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = getStringResource(
                    MR.strings.PlayerPerformance_TodayMatches_Title,
                ),
                color = Color.White,
                style = MaterialTheme.typography.mHeader,
            )

            // SpaceBetween puts the first figure at the start edge, the last at the end edge, and
            // splits the leftover width evenly between the four.
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                LabelAndNumber(
                    label = getStringResource(MR.strings.PlayerPerformance_TodayMatches_Wins),
                    number = performance.wins.toString(),
                )
                LabelAndNumber(
                    label = getStringResource(MR.strings.PlayerPerformance_TodayMatches_Losses),
                    number = performance.losses.toString(),
                )
                LabelAndNumber(
                    label = getStringResource(MR.strings.PlayerPerformance_TodayMatches_Draws),
                    number = performance.draws.toString(),
                )
                // The winrate is interpolated as it is, with only a percent sign added, so a value
                // of 60 shows as "60%" and no rounding happens here.
                LabelAndNumber(
                    label = getStringResource(MR.strings.PlayerPerformance_TodayMatches_Winrate),
                    number = "${performance.winrate}%",
                )
            }
        }

        // Tiles wrap onto a new line when they no longer fit the width, with 8dp between tiles on
        // a line and 4dp between lines.
        FlowRow(
            mainAxisSpacing = 8.dp,
            crossAxisSpacing = 4.dp,
        ) {
            // Each match result is keyed by its position in the list
            performance.matches.forEachIndexed { index, result ->
                key(index) {
                    MatchResultView(result)
                }
            }
        }
    }
}

@Composable
private fun LabelAndNumber(label: String, number: String) {
    // Zero spacing keeps the two texts touching, so the gap comes only from the trailing space in
    // the label; for example, "Wins: " followed by "3".
    Row(
        horizontalArrangement = Arrangement.spacedBy(0.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = "$label: ",
            color = GaltezoColor.neutral30,
            style = MaterialTheme.typography.xsBoldBody,
        )

        Text(
            text = number,
            color = Color.White,
            style = MaterialTheme.typography.xsBoldBody,
        )
    }
}

@Composable
private fun MatchResultView(result: MatchResult, modifier: Modifier = Modifier) {
    // Both when expressions are exhaustive with no else branch, so a new MatchResult value will
    // not compile until it gets a colour here and a letter below.
    val color = when (result) {
        // The tints are drawn at 20% alpha so the white letter stays readable against the dark
        // card.
        MatchResult.VICTORY -> GaltezoColors.infoLight.copy(alpha = 0.2f)
        MatchResult.DEFEAT -> GaltezoColors.errorLight.copy(alpha = 0.2f)
        MatchResult.DRAW -> GaltezoColors.primary.copy(alpha = 0.2f)
    }

    // The background is drawn with the theme's small shape before the 28dp size is applied, so
    // every tile is the same square whatever its letter.
    Box(
        modifier = modifier
            .background(color, MaterialTheme.shapes.small)
            .size(28.dp),
        contentAlignment = Alignment.Center,
    ) {
        val label = when (result) {
            MatchResult.VICTORY -> "W"
            MatchResult.DEFEAT -> "L"
            MatchResult.DRAW -> "D"
        }
        Text(
            text = label,
            color = Color.White,
            style = MaterialTheme.typography.sBoldBody,
        )
    }
}

@ExperimentalFoundationApi
@Composable
private fun Preview_PlayerPerformanceTodayMatchesView() {
    GaltezoTheme {
    }
}
