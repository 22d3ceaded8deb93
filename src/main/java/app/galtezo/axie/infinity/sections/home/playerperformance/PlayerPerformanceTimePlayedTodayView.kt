/*
 * Renders the time-played panel of the home player-performance section: a white header above a
 * rounded dark card showing total hours played and then the SLP-per-hour rate with its USD value.
 * Every figure comes from the passed PlayerPerformanceTimePlayed. slpUsdRatio is only handed to
 * that model's slpInUsd call, so the conversion rule lives in the model, not here.
 */
package app.galtezo.axie.infinity.sections.home.playerperformance

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import app.galtezo.axie.infinity.common.playerperformance.models.PlayerPerformanceTimePlayed
import app.galtezo.axie.infinity.common.resources.MR
import app.galtezo.axie.infinity.modules.compose.designsystem.getStringResource
import app.galtezo.axie.infinity.modules.compose.designsystem.rememberImageResource

import com.galtezo.mgframework.compose.designSystem.GaltezoTheme
import com.galtezo.mgframework.compose.designSystem.tokens.GaltezoColors
import com.galtezo.mgframework.compose.designSystem.tokens.mHeader
import com.galtezo.mgframework.compose.designSystem.tokens.sBoldBody
import com.galtezo.mgframework.compose.designSystem.tokens.xxsBoldBody

/**
 * The caller's modifier is applied only to the outer Column, before its 16dp padding. The card Row
 * starts from a fresh Modifier, so size modifiers passed in never reach the card itself.
 */
@Composable
fun PlayerPerformanceTimePlayedTodayView(
    performance: PlayerPerformanceTimePlayed,
    slpUsdRatio: Float,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = getStringResource(MR.strings.playerPerformance_TimePlayed_Title),
            color = Color.White,
            style = MaterialTheme.typography.mHeader
        )
        // Background comes before padding, so the neutral90 fill and large shape also cover the
        // 24dp by 20dp inset.
        Row(
            modifier = Modifier
                .background(
                    color = GaltezoColors.neutral90,
                    shape = MaterialTheme.shapes.large
                )
                .padding(horizontal = 24.dp, vertical = 20.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // contentDescription is null because the text label beside each icon already
                // carries the meaning.
                Icon(
                    painter = rememberImageResource(MR.images.clock),
                    contentDescription = null,
                    tint = GaltezoColors.neutral30
                )
                Text(
                    text = getStringResource(MR.strings.playerPerformance_TimePlayed_Hours),
                    color = GaltezoColors.neutral30,
                    style = MaterialTheme.typography.xxsBoldBody
                )
            }
            // The hours value is printed as is with an "h" suffix, with no rounding. For example,
            // 5 becomes "5h", unlike the formatted SLP figures below.
            Text(
                text = "${performance.totalHoursPlayed}h",
                color = Color.White,
                style = MaterialTheme.typography.sBoldBody
            )
            // With weight 1f the spacer takes whatever width the card Row has left, which pushes
            // the SLP group to the trailing edge.
            Spacer(modifier = Modifier.weight(1f))
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = rememberImageResource(MR.images.usd_clipboard),
                    contentDescription = null,
                    tint = GaltezoColors.neutral30
                )
                Text(
                    text = getStringResource(MR.strings.playerPerformance_TimePlayed_SLPHour),
                    color = GaltezoColors.neutral30,
                    style = MaterialTheme.typography.xxsBoldBody
                )
            }
            // String.format rounds to one decimal using the default locale, so 12.345 shows as
            // "12.3", or "12,3" where a comma is the decimal separator.
            Text(
                text = "%.1f".format(performance.slpPerHour),
                color = Color.White,
                style = MaterialTheme.typography.sBoldBody
            )
            // The backslash escapes the Kotlin string template, giving a literal dollar sign
            // before a two-decimal amount. For example, 3.456 becomes "$3.46", shown in the
            // success color.
            Text(
                text = "\$%.2f".format(performance.slpInUsd(slpUsdRatio)) ,
                color = GaltezoColors.success,
                style = MaterialTheme.typography.xxsBoldBody
            )
        }
    }
}

@Preview
@Composable
private fun Preview_PlayerPerformanceTimePlayedTodayView() {
    GaltezoTheme {

    }
}
