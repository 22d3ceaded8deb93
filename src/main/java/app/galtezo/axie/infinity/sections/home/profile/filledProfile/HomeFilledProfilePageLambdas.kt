/*
 * Builds the filled profile page's composable pieces as top-level lambda values: a
 * copied-to-clipboard confirmation row, a guild search chip and a wrapper around the empty profile
 * toolbar. Each value has a composable function type, so it can be passed as slot content as it
 * is. Two of them take no receiver and one needs BoxScope. They share no state and need no
 * particular call order.
 */
package app.galtezo.axie.infinity.sections.home.profile.filledProfile

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.CheckCircle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.galtezo.axie.infinity.common.resources.MR
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoColor
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoNunitoBoldTextStyle
import app.galtezo.axie.infinity.modules.compose.designsystem.getStringResource
import app.galtezo.axie.infinity.modules.compose.designsystem.rememberImageResource
import app.galtezo.axie.infinity.sections.home.profile.emptyProfile.HomeEmptyProfileToolbar

/**
 * The icon and the label sit 8dp apart and are centred vertically. Both use
 * GaltezoColor.backgroundColor, so they are only visible on a surface of a different colour.
 */
val copiedToClipboardFeedback: @Composable () -> Unit = {
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null content description marks the check icon as decorative, so the text is the only
        // content announced.
        Icon(
            modifier = Modifier.size(24.dp),
            imageVector = Icons.Rounded.CheckCircle,
            tint = GaltezoColor.backgroundColor,
            contentDescription = null,
        )
        // The text comes from Compose stringResource using the MR resource id, while
        // guildSearchLink resolves its text through getStringResource.
        Text(
            text =
                stringResource(
                    MR.strings.homeFilledProfile_CopiedToClipboardFeedback.resourceId,
                ),
            style = GaltezoNunitoBoldTextStyle(GaltezoColor.backgroundColor, 12.sp),
        )
    }
}

/**
 * Modifier order matters here. The 16dp start padding comes before background, so it stays outside
 * the chip. Background and border share one 8dp rounded shape, so the fill and the outline match.
 * The last 8dp padding sits inside the border. For example, 16dp-tall text gives a chip 8 + 16 + 8
 * = 32dp tall. The BoxScope receiver means it can only be called inside a Box, although it uses
 * none of that scope's modifiers.
 */
val guildSearchLink: @Composable BoxScope.() -> Unit = {
    Row(
        modifier =
            Modifier
                .padding(start = 16.dp)
                .background(
                    color = GaltezoColor.neutral85,
                    shape = RoundedCornerShape(8.dp),
                ).border(
                    width = 0.5.dp,
                    color = GaltezoColor.gray,
                    shape = RoundedCornerShape(8.dp),
                ).padding(8.dp),
        horizontalArrangement = Arrangement.spacedBy(5.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The add image is drawn at 10dp and tinted neutral30, the same colour as the text beside
        // it.
        Image(
            modifier = Modifier.size(10.dp),
            painter = rememberImageResource(MR.images.add),
            contentDescription = null,
            colorFilter = ColorFilter.tint(GaltezoColor.neutral30),
        )
        Text(
            text = getStringResource(MR.strings.guildSearch_TopBar),
            style = GaltezoNunitoBoldTextStyle(GaltezoColor.neutral30, 12.sp),
        )
    }
}

/**
 * Wraps HomeEmptyProfileToolbar as a lambda value, so the empty profile's toolbar can be reused in
 * a slot.
 */
val emptyProfileToolbar: @Composable () -> Unit = {
    HomeEmptyProfileToolbar()
}
