package app.galtezo.axie.infinity.sections.tools.damagecalculator.overlay

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoColor
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoNunitoBoldTextStyle
import app.galtezo.axie.infinity.modules.compose.designsystem.rememberImageResource
import dev.icerock.moko.resources.ImageResource

/**
 * A fixed 48×64 dp filled slot with no content or click handling.
 */
@Composable
private fun OverlayEmptyCardItem() {
    Box(
        modifier = Modifier
            .size(48.dp, 64.dp)
            .background(
                color = GaltezoColor.neutral85,
                shape = RoundedCornerShape(4.dp),
            ),
    )
}

@Composable
private fun OverlayBonusButton(
    icon: ImageResource,
    selectedIconTint: Color?,
    selectedCount: Int,
    isEnabled: Boolean,
    isSelected: Boolean,
    onClick: () -> Unit,
    disabledCallback: () -> Unit,
) {
    val background = if (isEnabled) GaltezoColor.neutral85 else GaltezoColor.neutral60
    // The stroke follows selection and the fill follows enablement, so a disabled button can still
    // show the selected border.
    val stroke = if (isSelected) GaltezoColor.primaryColor else GaltezoColor.neutral60
    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier
            .size(40.dp, 27.dp)
            .background(background, RoundedCornerShape(4.dp))
            .border(1.dp, stroke, RoundedCornerShape(4.dp))
            .clickable {
                // Taps are never swallowed: a disabled button still takes clicks and sends them to
                // disabledCallback instead of onClick.
                if (isEnabled) onClick() else disabledCallback()
            },
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // With a null selectedIconTint, the icon keeps its own colors in every state.
            Image(
                painter = rememberImageResource(icon),
                contentDescription = null,
                modifier = Modifier.size(12.dp),
                // The tint applies only while the button is both enabled and selected.
                colorFilter = selectedIconTint
                    ?.takeIf { isEnabled && isSelected }
                    ?.let { ColorFilter.tint(it) },
            )
            // Zero hides the label. Any other value, negative included, is shown with an "x"
            // suffix, so 3 gives "3x".
            if (selectedCount != 0) {
                Text(
                    text = "${selectedCount}x",
                    style = GaltezoNunitoBoldTextStyle(
                        color = Color.White,
                        fontSize = 9.sp,
                    ),
                )
            }
        }
    }
}
