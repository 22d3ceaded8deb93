/*
 * Renders a centered header with a title and a row showing when a player-performance report was
 * created. The UTC timestamp string is parsed once into a Date, and that Date feeds both an
 * absolute date label and a relative "time ago" label. All three values are cached with remember,
 * keyed on the input string, so they are rebuilt only when the string changes.
 */
package app.galtezo.axie.infinity.sections.home.playerperformance

import android.text.format.DateUtils
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.galtezo.axie.infinity.common.resources.MR
import app.galtezo.axie.infinity.modules.compose.commonviews.DotDivider
import app.galtezo.axie.infinity.modules.compose.designsystem.getStringResource
import com.galtezo.mgframework.compose.designSystem.GaltezoTheme
import com.galtezo.mgframework.compose.designSystem.tokens.GaltezoColors
import com.galtezo.mgframework.compose.designSystem.tokens.xlHeader
import com.galtezo.mgframework.compose.designSystem.tokens.xxsBoldBody
import com.galtezo.mgframework.compose.designSystem.tokens.xxsRegularBody
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

@Composable
fun PlayerPerformanceHeaderView(
    reportCreatedAt: String,
    modifier: Modifier = Modifier,
) {

    // A null parse result falls back to the current time, so the labels then show today and a span
    // near zero.
    val reportDate = remember(reportCreatedAt) {
        // The Z is matched as literal text, not read as a zone, so the formatter must be set to
        // UTC or the time would be read in the device's zone.
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }
        format.parse(reportCreatedAt) ?: Date()
    }
    // Uses the same key as reportDate, so both stay in step; the sample value below gives "October
    // 03, 2024" in an English locale.
    val reportFormattedDate = remember(reportCreatedAt) {
        val formatter = SimpleDateFormat("MMMM dd, yyyy").apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }
        formatter.format(reportDate)
    }
    // The current time is captured only when the key changes, so the label does not advance while
    // it stays on screen.
    val relativeDate = remember(reportCreatedAt) {
        DateUtils.getRelativeTimeSpanString(
            reportDate.time,
            System.currentTimeMillis(),
            DateUtils.MINUTE_IN_MILLIS
        ).toString()
    }

    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier
    ) {
        Text(
            text = getStringResource(MR.strings.playerPerformance_Header_Title),
            color = Color.White,
            style = MaterialTheme.typography.xlHeader
        )
        // Date, dot divider, then a tighter nested row that pairs the label with the relative
        // time.
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Capitalizes the first letter for locales whose month names are lowercase.
            Text(
                text = reportFormattedDate.capitalize(),
                color = GaltezoColors.neutral20,
                style = MaterialTheme.typography.xxsBoldBody
            )
            DotDivider(color = GaltezoColors.neutral20)
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = getStringResource(MR.strings.playerPerformance_Header_UpdatedAt),
                    color = GaltezoColors.neutral40,
                    style = MaterialTheme.typography.xxsRegularBody
                )
                Text(
                    text = relativeDate,
                    color = GaltezoColors.neutral20,
                    style = MaterialTheme.typography.xxsBoldBody
                )
            }
        }
    }
}

@Preview
@Composable
private fun Preview_PlayerPerformanceHeaderView() = GaltezoTheme {
    PlayerPerformanceHeaderView(
        reportCreatedAt = "2024-10-03T15:49:32.699Z"
    )
}
