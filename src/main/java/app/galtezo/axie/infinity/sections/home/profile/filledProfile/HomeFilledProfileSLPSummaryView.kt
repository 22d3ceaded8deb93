/*
 * Renders the Smooth Love Potion card of the filled home profile: a header row, then one of three
 * bodies chosen by the state of the summary Resource. Loaded data goes into a horizontal lazy row,
 * Error shows a generic error view, and any other state shows the card built from fake summary
 * data with a ratio of zero and placeholders switched on. SLPGainsAndClaimsView keeps a remembered
 * tab selection that switches between the gains panel and the claims panel. Both panels build
 * their cells with SLPAndUSDView, which briefly flashes a background behind the USD value whenever
 * that value changes. The two previews at the end wrap the view in a Store whose reducer is empty.
 */
@file:Suppress("DEPRECATION_ERROR")

package app.galtezo.axie.infinity.sections.home.profile.filledProfile

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.galtezo.axie.infinity.common.player.domain.models.SLPSummary
import app.galtezo.axie.infinity.common.playerperformance.PlayerPerformanceReportState
import app.galtezo.axie.infinity.common.profile.domain.ProfileOverviewAction
import app.galtezo.axie.infinity.common.profile.domain.ProfileOverviewState
import app.galtezo.axie.infinity.common.resources.MR
import app.galtezo.axie.infinity.common.utils.Resource
import app.galtezo.axie.infinity.extensions.DateUtils
import app.galtezo.axie.infinity.modules.compose.commonviews.GenericErrorView
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoColor
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoChangaBoldTextStyle
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoNunitoBoldTextStyle
import app.galtezo.axie.infinity.modules.compose.designsystem.toComposeColor
import app.galtezo.axie.infinity.modules.fakeData.PlayerInfoObjectMother
import app.galtezo.axie.infinity.modules.fakeData.SLPSummaryObjectMother

import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.fade
import com.google.accompanist.placeholder.placeholder
import com.galtezo.mgframework.architecture.Reducer
import com.galtezo.mgframework.architecture.Store
import com.galtezo.mgframework.compose.architecture.WithViewStore

import dev.icerock.moko.resources.StringResource

import java.text.SimpleDateFormat
import java.util.Date

/**
 * Entry point of the card; the caller supplies the store, the summary wrapped in a Resource and
 * the current SLP to USD ratio, and this view passes them down unchanged.
 */
@ExperimentalFoundationApi
@Composable
fun HomeFilledProfileSLPSummaryView(
    store: Store<ProfileOverviewState, ProfileOverviewAction>,
    slpSummary: Resource<SLPSummary>,
    slpToUsdRatio: Float,
    modifier: Modifier = Modifier
) {
    // WithViewStore makes the view store the receiver of this block; it is handed on below as
    // this@WithViewStore so the lazy row content can read state.
    WithViewStore(store) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            Row(
                modifier = Modifier.padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(MR.images.slp.drawableResId),
                    modifier = Modifier.size(24.dp),
                    contentDescription = null
                )

                Text(
                    text = "Smooth Love Potion",
                    style = GaltezoNunitoBoldTextStyle(color = Color.White, fontSize = 17.5.sp)
                )
            }

            // The is-check smart-casts slpSummary to Resource.Loaded, which is what allows
            // slpSummary.data to be read inside this branch.
            if (slpSummary is Resource.Loaded) {
                Column(
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The beta notice above the row appears only when a last 24 hours figure
                    // exists; a summary that has only yesterday's figure shows no notice.
                    if (slpSummary.data.last24h != null) {
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(4.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Image(
                                painter = painterResource(MR.images.warning.drawableResId),
                                modifier = Modifier.size(16.dp),
                                contentDescription = null,
                                colorFilter = ColorFilter.tint(GaltezoColor.neutral30)
                            )

                            Text(
                                text = stringResource(MR.strings.homeFilledProfile_SLPGains_Beta.resourceId),
                                style = GaltezoNunitoBoldTextStyle(
                                    color = GaltezoColor.neutral30,
                                    fontSize = 12.sp
                                )
                            )
                        }
                    }

                    // The row is fixed at 116dp, the same height as the 343 by 116 card in
                    // SLPGainsAndClaimsView, so cards of that size fit without clipping or extra
                    // space.
                    LazyRow(
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        modifier = Modifier.height(116.dp)
                    ) {
                        // The call yields a block, and that block is invoked at once with this
                        // LazyRow's scope as its argument, so the items it declares join this row.
                        HomeFilledProfileSLPSummaryLazyRow(
                            viewStore = this@WithViewStore,
                            store = store,
                            slpSummary = slpSummary,
                            slpToUsdRatio = slpToUsdRatio
                        )(this)
                    }
                }
            } else if (slpSummary == Resource.Error) {
                // Resource.Error is compared by equality rather than with an is-check, and the
                // previews pass it with no arguments, so it is used here as a single object.
                GenericErrorView(
                    stringResource = MR.strings.homeFilledProfile_SLPClaimsError,
                    modifier = Modifier.fillMaxWidth()
                )
            } else {
                // Show a loading state
                SLPGainsAndClaimsView(
                    summary = SLPSummaryObjectMother.claimAvailable(),
                    slpToUsdRatio = 0f,
                    isLoading = true
                )
            }
        }
    }
}

/**
 * Fixed-size card that shows either an empty message or two tabs over the matching panel;
 * isLoading is passed through so that each cell can draw its placeholder.
 */
@Composable
internal fun SLPGainsAndClaimsView(
    summary: SLPSummary,
    slpToUsdRatio: Float,
    modifier: Modifier = Modifier,
    isLoading: Boolean = false
) {
    // The selected tab is local to this card and is remembered only while it stays in composition,
    // so a card that leaves and re-enters composition opens on the gains tab again.
    val summaryType = remember { mutableStateOf(SLPSummaryData.GAINS) }

    Column(
        modifier = modifier
            .size(width = 343.dp, height = 116.dp)
            .background(GaltezoColor.neutral85, RoundedCornerShape(8.dp)),
        verticalArrangement = Arrangement.spacedBy(6.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The empty message is chosen only when both daily figures are null; average and last week
        // are not checked, so those values are hidden in that case even if they are present.
        if (summary.last24h == null && summary.yesterday == null) {
            // Empty Case
            Spacer(modifier = Modifier.weight(1.0f))
            // With the equal-weight spacers above and below, this text sits vertically centered in
            // the 116dp card.
            Text(
                text = stringResource(MR.strings.homeFilledProfile_SLPGains_Empty.resourceId),
                modifier = Modifier.padding(horizontal = 16.dp),
                textAlign = TextAlign.Center,
                style = GaltezoNunitoBoldTextStyle(color = Color.White, fontSize = 15.sp)
            )
            Spacer(modifier = Modifier.weight(1.0f))
        } else {
            // Tab and Data cases
            CompositionLocalProvider(LocalRippleTheme provides Neutral30Ripple) {
                // Tapping either button only writes summaryType; the change triggers recomposition
                // and the when-block below then swaps the panel.
                Row(
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    TextButton(onClick = { summaryType.value = SLPSummaryData.GAINS }) {
                        // Like the lazy row content above, this call yields a block that is
                        // invoked with the button's RowScope; it receives the shared state so the
                        // label can reflect which tab is active.
                        SlpGainsTextButtonContent(summaryType)(this)
                    }

                    TextButton(onClick = { summaryType.value = SLPSummaryData.CLAIMS }) {
                        SlpClaimsTextButtonContent(summaryType)(this)
                    }
                }
            }

            // Only the GAINS and CLAIMS values draw a panel; any other value of summaryType leaves
            // the area under the tabs empty.
            when (summaryType.value) {
                SLPSummaryData.GAINS -> SLPGainsView(
                    summary = summary,
                    slpToUsdRatio = slpToUsdRatio,
                    isLoading = isLoading
                )
                SLPSummaryData.CLAIMS -> SLPClaimsView(
                    summary = summary,
                    slpToUsdRatio = slpToUsdRatio,
                    isLoading = isLoading
                )
                else -> {
                }
            }
        }
    }
}

/**
 * Lays out up to four cells spread evenly: today and yesterday appear only when they are non-null,
 * while average and last week are always shown.
 */
@Composable
private fun SLPGainsView(summary: SLPSummary, slpToUsdRatio: Float, isLoading: Boolean = false) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.Top
    ) {
        if (summary.last24h != null) {
            SLPAndUSDView(
                title = MR.strings.homeFilledProfile_SLPGains_Today,
                slp = summary.last24h!!,
                usdEquivalent = summary.todayUsd(slpToUsdRatio),
                isLoading = isLoading
            )
        }

        if (summary.yesterday != null) {
            SLPAndUSDView(
                title = MR.strings.homeFilledProfile_SLPGains_Yesterday,
                slp = summary.yesterday!!,
                usdEquivalent = summary.yesterdayUsd(slpToUsdRatio),
                isLoading = isLoading
            )
        }

        // The title is resolved to a String here, so this call goes to the String overload
        // directly instead of the StringResource one.
        SLPAndUSDView(
            title = stringResource(MR.strings.homeFilledProfile_SLPGains_Average.resourceId),
            slp = summary.average,
            usdEquivalent = summary.averageUsd(slpToUsdRatio),
            isLoading = isLoading
        )

        SLPAndUSDView(
            title = MR.strings.homeFilledProfile_SLPGains_LastWeek,
            slp = summary.lastWeek,
            usdEquivalent = summary.lastWeekUsd(slpToUsdRatio),
            isLoading = isLoading
        )
    }
}

/**
 * Claims panel with three equal-width columns: unclaimed SLP, SLP held in Ronin, and a next-claim
 * column that compares nextClaim with the current time.
 */
@Composable
private fun SLPClaimsView(summary: SLPSummary, slpToUsdRatio: Float, isLoading: Boolean = false) {
    // The key is a constant, so the formatter is built once and reused across recompositions; it
    // gives day/month/year in the device's default time zone.
    val dateFormat = remember(true) {
        SimpleDateFormat("dd/MM/yyyy")
    }

    // Read once per recomposition, so the available-or-countdown text and the date colour below
    // agree with each other; the panel refreshes only when something else recomposes it.
    val currentTimeMillis = System.currentTimeMillis()

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.Top
    ) {
        SLPAndUSDView(
            title = MR.strings.homeFilledProfile_SLPClaims_Unclaimed,
            slp = summary.unclaimed,
            usdEquivalent = summary.unclaimedUsd(slpToUsdRatio),
            isLoading = isLoading
        )

        SLPAndUSDView(
            title = MR.strings.homeFilledProfile_SLPClaims_InRonin,
            slp = summary.inRonin,
            usdEquivalent = summary.inRoninUsd(slpToUsdRatio),
            isLoading = isLoading
        )

        // The column matches SLPAndUSDView's 70dp width and spacing, so the third column lines up
        // with the two value cells beside it.
        Column(
            modifier = Modifier.width(70.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(MR.strings.homeFilledProfile_SLPClaims_NextClaim.resourceId),
                modifier = Modifier.placeholder(
                    visible = isLoading,
                    shape = RoundedCornerShape(4.dp),
                    color = GaltezoColor.neutral60,
                    highlight = PlaceholderHighlight.fade(highlightColor = GaltezoColor.neutral30)
                ),
                style = GaltezoNunitoBoldTextStyle(color = GaltezoColor.neutral30, fontSize = 12.sp)
            )

            Column(
                verticalArrangement = Arrangement.spacedBy(0.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = if (currentTimeMillis >= summary.nextClaim) {
                        stringResource(MR.strings.homeFilledProfile_SLPClaims_Available.resourceId)
                    } else {
                        DateUtils.getRelativeTimeSpanStringVariableResolution(
                            time = summary.nextClaim,
                            now = System.currentTimeMillis(),
                            android.text.format.DateUtils.FORMAT_ABBREV_RELATIVE
                        ).toString()
                    },
                    modifier = Modifier.placeholder(
                        visible = isLoading,
                        shape = RoundedCornerShape(4.dp),
                        color = GaltezoColor.neutral60,
                        highlight = PlaceholderHighlight.fade(highlightColor = GaltezoColor.neutral30)
                    ),
                    textAlign = TextAlign.Center,
                    style = GaltezoChangaBoldTextStyle(color = Color.White, fontSize = 15.sp)
                )

                // The absolute claim date is shown under the relative text; it takes the positive
                // colour once the claim is due and the primary colour before that.
                Text(
                    text = dateFormat.format(Date(summary.nextClaim)),
                    modifier = Modifier.placeholder(
                        visible = isLoading,
                        shape = RoundedCornerShape(4.dp),
                        color = GaltezoColor.neutral60,
                        highlight = PlaceholderHighlight.fade(highlightColor = GaltezoColor.neutral30)
                    ),
                    style = GaltezoNunitoBoldTextStyle(
                        color = if (currentTimeMillis >= summary.nextClaim) {
                            MR.colors.positive.color.toComposeColor()
                        } else {
                            GaltezoColor.primaryColor
                        },
                        fontSize = 12.sp
                    )
                )
            }
        }
    }
}

/**
 * Resolves the string resource in the current composition and delegates to the String overload, so
 * both kinds of title share one cell implementation.
 */
@Composable
private fun SLPAndUSDView(
    title: StringResource,
    slp: Int,
    usdEquivalent: Float,
    isLoading: Boolean = false
) = SLPAndUSDView(
    title = stringResource(title.resourceId),
    slp = slp,
    usdEquivalent = usdEquivalent,
    isLoading = isLoading
)

/**
 * One value cell: title, SLP count and USD amount, with a background flash on the USD amount whose
 * colour shows whether it rose or fell relative to the last settled value.
 */
@Composable
private fun SLPAndUSDView(title: String, slp: Int, usdEquivalent: Float, isLoading: Boolean = false) {
    // Remembered without a key, so it survives value changes and holds the USD figure recorded
    // when the last flash animation finished.
    val oldUsdEquivalent = remember {
        mutableStateOf(usdEquivalent)
    }

    // Keyed on usdEquivalent, so each new value creates a fresh Animatable starting at 0.7 alpha;
    // that restarts the flash from full strength.
    val usdChangeBackgroundAlpha = remember(usdEquivalent) {
        Animatable(0.7f)
    }

    // Restarts whenever usdEquivalent changes: it fades the alpha to 0 over 300 ms after a 100 ms
    // delay and only then records the new value as the baseline. If the value changes again
    // mid-fade, the effect is cancelled before that write, so the next comparison still uses the
    // older baseline.
    LaunchedEffect(key1 = usdEquivalent, block = {
        usdChangeBackgroundAlpha.animateTo(
            0f,
            tween(durationMillis = 300, delayMillis = 100, easing = LinearEasing),
        )

        oldUsdEquivalent.value = usdEquivalent
    })

    Column(
        modifier = Modifier.width(70.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = title,
            modifier = Modifier.placeholder(
                visible = isLoading,
                shape = RoundedCornerShape(4.dp),
                color = GaltezoColor.neutral60,
                highlight = PlaceholderHighlight.fade(highlightColor = GaltezoColor.neutral30)
            ),
            style = GaltezoNunitoBoldTextStyle(color = GaltezoColor.neutral30, fontSize = 12.sp)
        )

        Column(
            verticalArrangement = Arrangement.spacedBy(0.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = slp.toString(),
                modifier = Modifier.placeholder(
                    visible = isLoading,
                    shape = RoundedCornerShape(4.dp),
                    color = GaltezoColor.neutral60,
                    highlight = PlaceholderHighlight.fade(highlightColor = GaltezoColor.neutral30)
                ),
                style = GaltezoChangaBoldTextStyle(color = Color.White, fontSize = 15.sp)
            )

            // Uses the default locale with two decimals, so 3.3f renders as $3.30 and some locales
            // show a decimal comma. When the value goes from 3.00 to 3.30 the check 3.30 >= 3.00
            // picks the positive colour. On first composition the old and new values are equal, so
            // the cell also starts with a positive flash.
            Text(
                text = "$%.2f".format(usdEquivalent),
                modifier = Modifier
                    .background(
                        color = if (usdEquivalent >= oldUsdEquivalent.value) {
                            // Background is applied before placeholder in the chain, so during
                            // loading the placeholder draws over the flash and hides it.
                            MR.colors.positive.color.toComposeColor()
                                .copy(alpha = usdChangeBackgroundAlpha.value)
                        } else {
                            MR.colors.negative.color.toComposeColor()
                                .copy(alpha = usdChangeBackgroundAlpha.value)
                        },
                        shape = RoundedCornerShape(4.dp)
                    )
                    .placeholder(
                        visible = isLoading,
                        shape = RoundedCornerShape(4.dp),
                        color = GaltezoColor.neutral60,
                        highlight = PlaceholderHighlight.fade(highlightColor = GaltezoColor.neutral30)
                    ),
                style = GaltezoNunitoBoldTextStyle(
                    color = MR.colors.positive.color.toComposeColor(),
                    fontSize = 12.sp
                )
            )
        }
    }
}

/**
 * Preview with loaded fake data whose claim is two hours away; the store uses an empty reducer and
 * a Unit environment, so dispatched actions change nothing.
 */
@ExperimentalFoundationApi
@Composable
private fun HomeFilledProfileSLPSummaryView_Preview() {
    HomeFilledProfileSLPSummaryView(
        slpSummary = Resource.Loaded(SLPSummaryObjectMother.claimAvailableIn2Hours()),
        store = Store(
            initialState = ProfileOverviewState(
                playerInfo = PlayerInfoObjectMother.playerSlpClaimAvailable,
                true,
                PlayerPerformanceReportState("", true, "", 0f)
            ),
            reducer = Reducer.empty(),
            environment = Unit
        ),
        slpToUsdRatio = 0.03f
    )
}

/**
 * Same setup as the loaded preview but with Resource.Error, which exercises the error branch with
 * the claims error message.
 */
@ExperimentalFoundationApi
@Composable
private fun HomeFilledProfileSLPSummaryView_ErrorPreview() {
    HomeFilledProfileSLPSummaryView(
        slpSummary = Resource.Error,
        store = Store(
            initialState = ProfileOverviewState(
                playerInfo = PlayerInfoObjectMother.playerSlpClaimAvailable,
                true,
                PlayerPerformanceReportState("", true, "", 0f)
            ),
            reducer = Reducer.empty(),
            environment = Unit
        ),
        slpToUsdRatio = 0.03f
    )
}
