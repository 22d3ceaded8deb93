/*
 * Draws a vertically scrolling onboarding sheet made of icon-and-text rows: a header with a
 * caller-chosen title and a close icon, a centred illustration, several instruction rows, and a
 * closing note with a coloured title. Every row reads its image and text from the shared MR
 * resource bundle, so changing wording or artwork means editing those resources, not this layout.
 * The only state held here is the remembered scroll position. The only interaction is the close
 * icon, which hands control back through the onCloseClicked callback.
 */
package app.galtezo.axie.infinity.sections.energycalculator

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.galtezo.axie.infinity.common.resources.MR
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoColor
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoNunitoBoldTextStyle
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoNunitoNormalTextStyle
import app.galtezo.axie.infinity.modules.compose.designsystem.getStringResource
import app.galtezo.axie.infinity.modules.compose.designsystem.rememberImageResource

import dev.icerock.moko.resources.StringResource

/**
 * Resolves the heading through getStringResource, so each caller can reuse the same layout under a
 * different title. Each tap on the close icon invokes onCloseClicked. The sheet keeps no
 * visibility state of its own, so hiding it after that callback is the caller's job.
 */
@Composable
fun OverlayBottomSheet(
    title: StringResource,
    onCloseClicked: () -> Unit,
) {
    // verticalScroll comes before padding, so the padding sits inside the scrolled content and the
    // 40.dp bottom inset scrolls away with the last row. spacedBy(16.dp) adds a 16dp gap between
    // every direct child of this column, including the zero-height Spacer further down.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 40.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // The header row keeps the title and close icon on one line, with the small platform image
        // on the left.
        Row(
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = rememberImageResource(MR.images.platform),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
            )
            // weight(1f) gives the title all the width the two icons leave free. That pins the
            // close icon to the right edge, and a long title wraps instead of pushing the icon out
            // of the row.
            Text(
                modifier = Modifier.weight(1f),
                text = getStringResource(title),
                style = GaltezoNunitoBoldTextStyle(
                    color = Color.White,
                    fontSize = 17.5.sp,
                ),
            )
            Icon(
                modifier = Modifier.clickable { onCloseClicked() },
                painter = rememberImageResource(MR.images.close),
                contentDescription = null,
                tint = GaltezoColor.gray,
            )
        }

        // The parent column aligns children to Start, so this full-width Box is what centres the
        // fixed 263x200dp illustration horizontally.
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center,
        ) {
            Image(
                modifier = Modifier.size(width = 263.dp, height = 200.dp),
                painter = rememberImageResource(MR.images.overlay_onboarding),
                contentDescription = null,
            )
        }

        // Each instruction row follows this pattern: a 22 to 24dp icon, a 16dp gap, then bold
        // white 15sp text. Top alignment keeps the icon level with the first text line when the
        // text wraps to several lines.
        Row(
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // This picture_in_picture icon is tinted with primaryColor and drawn at 22dp. The same
            // image appears again further down at 24dp.
            Image(
                rememberImageResource(MR.images.picture_in_picture),
                contentDescription = null,
                modifier = Modifier.size(22.dp),
                colorFilter = ColorFilter.tint(
                    GaltezoColor.primaryColor,
                ),
            )
            Text(
                text = getStringResource(MR.strings.energyCalculator_OverlayOnBoarding_IconDescription),
                style = GaltezoNunitoBoldTextStyle(
                    color = Color.White,
                    fontSize = 15.sp,
                ),
            )
        }
        // This row centres vertically because its text is a two-line block, a bold title above a
        // light-gray description. Centring places the accept icon midway along the whole block
        // rather than beside the title only.
        Row(
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                modifier = Modifier.size(22.dp),
                painter = rememberImageResource(MR.images.accept),
                contentDescription = null,
            )
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = getStringResource(MR.strings.energyCalculator_OverlayOnBoarding_EnableGaltezoTitle),
                    style = GaltezoNunitoBoldTextStyle(
                        color = Color.White,
                        fontSize = 15.sp,
                    ),
                )
                Text(
                    text = getStringResource(MR.strings.energyCalculator_OverlayOnBoarding_EnableGaltezoDescription),
                    style = GaltezoNunitoNormalTextStyle(
                        color = GaltezoColor.lightGray,
                        fontSize = 15.sp,
                    ),
                )
            }
        }

        Row(
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // The arrow_back image is drawn untinted, so it shows in the artwork's own colours.
            Image(
                rememberImageResource(MR.images.arrow_back),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
            )
            Text(
                text = getStringResource(MR.strings.energyCalculator_OverlayOnBoarding_Back),
                style = GaltezoNunitoBoldTextStyle(
                    color = Color.White,
                    fontSize = 15.sp,
                ),
            )
        }

        Row(
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // The same tinted picture_in_picture image is used again, this time at 24dp, next to
            // the tap-again instruction.
            Image(
                rememberImageResource(MR.images.picture_in_picture),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                colorFilter = ColorFilter.tint(
                    GaltezoColor.primaryColor,
                ),
            )
            Text(
                text = getStringResource(MR.strings.energyCalculator_OverlayOnBoarding_TapAgain),
                style = GaltezoNunitoBoldTextStyle(
                    color = Color.White,
                    fontSize = 15.sp,
                ),
            )
        }

        Row(
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.Top,
        ) {
            Image(
                rememberImageResource(MR.images.game_icon),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
            )
            Text(
                text = getStringResource(MR.strings.energyCalculator_OverlayOnBoarding_OpenGame),
                style = GaltezoNunitoBoldTextStyle(
                    color = Color.White,
                    fontSize = 15.sp,
                ),
            )
        }

        // Even with zero height the Spacer counts as a child, so spacedBy adds a gap on each side
        // of it. That leaves 32dp (16 + 0 + 16) between the last instruction row and the closing
        // note, instead of the usual 16dp.
        Spacer(modifier = Modifier.height(0.dp))

        // In the closing note the title uses blueSecondary bold text and the description uses
        // normal-weight white text, which sets it apart from the instruction rows above.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = getStringResource(MR.strings.energyCalculator_OverlayOnBoarding_SafeTitle),
                style = GaltezoNunitoBoldTextStyle(
                    color = GaltezoColor.blueSecondary,
                    fontSize = 15.sp,
                ),
            )
            Text(
                text = getStringResource(MR.strings.energyCalculator_OverlayOnBoarding_SafeDescription),
                style = GaltezoNunitoNormalTextStyle(
                    color = Color.White,
                    fontSize = 15.sp,
                ),
            )
        }
    }
}

/**
 * The preview passes a fixed title string and an empty close callback, so tapping the close icon
 * in the preview does nothing.
 */
@Preview
@Composable
private fun EnergyCalculatorOverlayOnboardingView_Preview() {
    OverlayBottomSheet(MR.strings.DamageCalculator_OverlayOnBoarding_Title) {}
}
