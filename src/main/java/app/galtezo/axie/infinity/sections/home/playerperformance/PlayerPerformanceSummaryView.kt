/*
 * Shows a player's performance as a two-column grid of four stat items: SLP gained and win rate on
 * the left, MMR and matches played on the right. PlayerPerformanceSummaryView turns each field of
 * the summary into display strings and passes them to the private SummaryItemView. SummaryItemView
 * lays out an icon, a large score and a subtitle line. The SLP dollar value comes from
 * summary.slpInUsd with the ratio the caller supplies. The one callback,
 * showEmptySlpIncrementDialog, runs only from the info icon shown beside a zero or negative SLP
 * increment. The preview renders two instances on a dark background.
 */
package app.galtezo.axie.infinity.sections.home.playerperformance

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Info
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.galtezo.axie.infinity.common.playerperformance.models.PlayerPerformanceSummary
import app.galtezo.axie.infinity.common.resources.MR
import app.galtezo.axie.infinity.modules.compose.commonviews.DotDivider
import app.galtezo.axie.infinity.modules.compose.designsystem.getStringResource
import com.galtezo.mgframework.compose.designSystem.GaltezoTheme
import com.galtezo.mgframework.compose.designSystem.tokens.GaltezoColors
import com.galtezo.mgframework.compose.designSystem.tokens.lHeader
import com.galtezo.mgframework.compose.designSystem.tokens.xxsBoldBody
import dev.icerock.moko.resources.compose.painterResource

/**
 * The caller supplies slpUsdRatio, which is used only to convert the SLP increment to dollars. The
 * caller also owns what showEmptySlpIncrementDialog does; this view only invokes it from the SLP
 * tooltip click.
 */
@Composable
fun PlayerPerformanceSummaryView(
    summary: PlayerPerformanceSummary,
    slpUsdRatio: Float,
    showEmptySlpIncrementDialog: () -> Unit,
    modifier: Modifier = Modifier
) {
    // SpaceAround shares the leftover width evenly around the two columns. Top alignment keeps
    // their first items level even if the columns end up different heights.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceAround,
        verticalAlignment = Alignment.Top
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(32.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // The score always gets a literal "+" prefix, so an increment of 12 reads "+12". The
            // dollar text is "$" followed by the converted value formatted to two decimals, so
            // 1.236 reads "$1.24". String.format uses the device's default locale, so the decimal
            // separator can differ. The info icon appears only for slpIncrement <= 0.
            SummaryItemView(
                image = {
                    Image(
                        painter = painterResource(MR.images.ic_gamecenter_player_performance_slp),
                        contentDescription = null,
                        contentScale = ContentScale.FillBounds,
                    )
                },
                score = "+${summary.slpIncrement}",
                subtitle = getStringResource(MR.strings.playerPerformance_Overview_SLP),
                extraInfo = "$${"%.2f".format(summary.slpInUsd(slpUsdRatio))}",
                showTooltip = summary.slpIncrement <= 0,
                onTooltipClick = showEmptySlpIncrementDialog
            )
            // The win rate is shown as given with a "%" appended, so 0 shows "0%" and no
            // scaling is applied here.
            SummaryItemView(
                image = {
                    Image(
                        painter = painterResource(MR.images.ic_gamecenter_player_performance_winrate),
                        contentDescription = null,
                        contentScale = ContentScale.FillBounds,
                    )
                },
                score = "${summary.winrate}%",
                subtitle = getStringResource(MR.strings.playerPerformance_Overview_Winrate),
            )
        }
        Column(
            verticalArrangement = Arrangement.spacedBy(32.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // The "+" is added only when mmrIncrement > 0, and a negative value carries its own
            // "-", so 10 shows "+10", -50 shows "-50" and
            // 0 shows "0" with no sign, still in the success colour because of the >= 0 check.
            SummaryItemView(
                image = {
                    Image(
                        painter = painterResource(MR.images.ic_gamecenter_player_performance_points),
                        contentDescription = null,
                        contentScale = ContentScale.FillBounds,
                    )
                },
                score = summary.mmr.toString(),
                subtitle = getStringResource(MR.strings.playerPerformance_Overview_Points),
                extraInfo = "${if (summary.mmrIncrement > 0) "+" else ""}${summary.mmrIncrement}",
                extraInfoColor = if (summary.mmrIncrement >= 0) {
                    // The success colour also covers an mmrIncrement of exactly zero.
                    GaltezoColors.successLight
                } else {
                    // The error colour is reached only when mmrIncrement is negative.
                    GaltezoColors.errorLight
                }
            )
            // This item passes no extraInfo, so its subtitle line shows no dot divider and no
            // coloured text.
            SummaryItemView(
                image = {
                    Image(
                        painter = painterResource(MR.images.ic_gamecenter_player_performance_match_count),
                        contentDescription = null,
                        contentScale = ContentScale.FillBounds,
                    )
                },
                score = summary.playedMatches.toString(),
                subtitle = getStringResource(MR.strings.playerPerformance_Overview_Matches),
            )
        }
    }
}

/**
 * Renders one stat: an icon, a score with an optional info icon, and a subtitle with optional
 * extra text. The defaults hide the optional parts. A null extraInfo drops the divider and the
 * extra text, showTooltip false drops the icon, and onTooltipClick does nothing unless a handler
 * is passed. extraInfoColor matters only when extraInfo is non-null.
 */
@Composable
private fun SummaryItemView(
    image: @Composable () -> Unit,
    score: String,
    subtitle: String,
    extraInfo: String? = null,
    extraInfoColor: Color = GaltezoColors.successLight,
    showTooltip: Boolean = false,
    onTooltipClick: () -> Unit = {}
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The fixed 24dp box constrains every item's image to the same slot and centres it. This
        // keeps scores and subtitles aligned across rows whatever the image's own size.
        Box(
            modifier = Modifier.size(24.dp),
            contentAlignment = Alignment.Center
        ) {
            image()
        }
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top
            ) {
                // The score is drawn in white, so it relies on a dark background behind this view,
                // as the preview provides.
                Text(
                    text = score,
                    color = Color.White,
                    style = MaterialTheme.typography.lHeader
                )
                // The icon's padding comes before size and clickable in the modifier chain. So the
                // 6dp top offset nudges it down against the taller header text, and the clickable
                // area is just the 20dp icon, not the padding.
                if (showTooltip) {
                    Icon(
                        imageVector = Icons.Rounded.Info,
                        contentDescription = null,
                        modifier = Modifier
                            .padding(top = 6.dp)
                            .size(20.dp)
                            .clickable { onTooltipClick() },
                        tint = GaltezoColors.neutral30
                    )
                }
            }
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = subtitle,
                    color = GaltezoColors.neutral30,
                    style = MaterialTheme.typography.xxsBoldBody
                )
                // The dot divider and the extra text are added or left out together, so a divider
                // never appears without text after it.
                if (extraInfo != null) {
                    DotDivider()
                    Text(
                        text = extraInfo,
                        color = extraInfoColor,
                        style = MaterialTheme.typography.xxsBoldBody
                    )
                }
            }
        }
    }
}

/**
 * Covers a positive and a negative MMR change. Both use slpIncrement 0, so both show the SLP
 * info icon.
 */
@Preview
@Composable
private fun Preview_PlayerPerformanceSummaryView() {
    GaltezoTheme {
        // The dark neutral background stands in for the screen behind the view, so the white
        // scores and light subtitles are visible in the preview.
        Box(modifier = Modifier.background(GaltezoColors.neutral90)) {
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                PlayerPerformanceSummaryView(
                    summary = PlayerPerformanceSummary(
                        winrate = 0,
                        slpIncrement = 0,
                        mmr = 100,
                        mmrIncrement = 10,
                        playedMatches = 50,
                    ),
                    slpUsdRatio = 0.1f,
                    showEmptySlpIncrementDialog = {},
                )
                // The second instance differs from the first only in mmrIncrement. This isolates
                // the sign and colour change of the MMR extra text.
                PlayerPerformanceSummaryView(
                    summary = PlayerPerformanceSummary(
                        winrate = 0,
                        slpIncrement = 0,
                        mmr = 100,
                        mmrIncrement = -50,
                        playedMatches = 50,
                    ),
                    slpUsdRatio = 0.1f,
                    showEmptySlpIncrementDialog = {},
                )
            }
        }
    }
}
