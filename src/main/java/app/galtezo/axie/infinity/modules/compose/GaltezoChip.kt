/*
 * Draws pill-shaped selectable chips in Compose: one shows only a label, the other an image slot
 * before the label. Both lay out a 40dp row, clip it to a fully rounded shape, fill it with the
 * caller's color and give it a border whose width and color follow isSelected. Neither chip keeps
 * state, so the caller must change isSelected in its click handler for the look to update.
 */
package app.galtezo.axie.infinity.modules.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoBoldTextStyle
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoColor

/**
 * Selectable chip with a text label.
 *
 */
@Composable
fun GaltezoChip(
    text: String,
    backgroundColor: Color,
    isSelected: Boolean,
    onClick: () -> Unit
) {
    // Modifier order matters here: clip comes before background so the fill is rounded, and
    // clickable comes before padding so the whole pill, padding included, takes touches.
    // RoundedCornerShape(100) is a percentage, so at 40dp height each corner radius is 20dp. A
    // selected chip gets a 2dp border in the primary color, an unselected one a 1dp gray border.
    Row(
        modifier = Modifier
            .height(40.dp)
            .clip(RoundedCornerShape(100))
            .background(backgroundColor)
            .border(
                width = if (isSelected) 2.dp else 1.dp,
                color = if (isSelected) GaltezoColor.primaryColor else GaltezoColor.gray,
                shape = RoundedCornerShape(100),
            )
            .clickable { onClick() }
            .padding(
                vertical = 0.dp,
                horizontal = 16.dp,
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The label takes the same color as the border, so the selection shows in both the outline
        // and the text.
        Text(
            text = text,
            style = GaltezoBoldTextStyle(
                color = if (isSelected) GaltezoColor.primaryColor else GaltezoColor.gray,
                fontSize = 12.sp,
            )
        )
    }
}

/**
 * Selectable chip that shows an image followed by a text label.
 *
 */
@Composable
fun GaltezoImageChip(
    image: @Composable () -> Unit,
    text: String,
    backgroundColor: Color,
    isSelected: Boolean,
    callback: () -> Unit = {},
) {
    // Same pill modifier chain as GaltezoChip, but with 12dp side padding.
    Row(
        modifier = Modifier
            .height(40.dp)
            .clip(RoundedCornerShape(100))
            .background(backgroundColor)
            .border(
                width = if (isSelected) 2.dp else 1.dp,
                color = if (isSelected) GaltezoColor.primaryColor else GaltezoColor.gray,
                shape = RoundedCornerShape(100),
            )
            .clickable { callback() }
            .padding(
                vertical = 0.dp,
                horizontal = 12.dp,
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The image is emitted first, so it sits at the start of the row and is vertically
        // centered. Its size is the caller's, bounded by the 40dp height and the clip.
        image()
        // The 5dp start padding keeps the label apart from the image.
        Text(
            text = text,
            modifier = Modifier
                .padding(
                    start = 5.dp,
                ),
            style = GaltezoBoldTextStyle(
                color = if (isSelected) GaltezoColor.primaryColor else GaltezoColor.gray,
                fontSize = 12.sp,
            )
        )
    }
}
