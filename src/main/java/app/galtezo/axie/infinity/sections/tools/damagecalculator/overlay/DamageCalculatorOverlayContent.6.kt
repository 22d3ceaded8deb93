package app.galtezo.axie.infinity.sections.tools.damagecalculator.overlay

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.galtezo.axie.infinity.common.resources.MR
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoColor
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoNunitoBoldTextStyle
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoNunitoNormalTextStyle
import app.galtezo.axie.infinity.modules.compose.designsystem.rememberImageResource
import app.galtezo.axie.infinity.modules.compose.designsystem.getStringResource

@Composable
private fun OverlayMessage(contentAlignment: Alignment = Alignment.TopStart, content: @Composable () -> Unit) {
    // Modifier order matters here. The first padding offsets the card from its parent, outside the
    // background. The size then fixes the card at 320x88 dp. The last padding insets the content
    // inside the border, leaving 272x64 dp (320-2*24, 88-2*12).
    Box(
        Modifier
            .padding(start = 56.dp, top = 14.dp)
            .size(320.dp, 88.dp)
            .background(GaltezoColor.neutral85, RoundedCornerShape(8.dp))
            .border(1.dp, GaltezoColor.neutral60, RoundedCornerShape(8.dp))
            .padding(horizontal = 24.dp, vertical = 12.dp), contentAlignment
    ) {
        content()
    }
}

@Composable
private fun OverlayCardMessage() {
    Text(
        getStringResource(MR.strings.energyCalculator_OverlayV3_CardMessage),
        style = GaltezoNunitoNormalTextStyle(GaltezoColor.neutral30, 15.sp)
    )
}

@Composable
fun OverlayActionGuide() {
}

@Composable
fun OverlayOptimizeGuide() {
    Row {
        // With a null description the icon is treated as decorative. The two texts beside it carry
        // the meaning.
        Icon(rememberImageResource(MR.images.overlay_helper_optimize), contentDescription = null)
        // spacedBy adds the 8 dp gap only between the two texts, not before or after them.
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(
                getStringResource(MR.strings.energyCalculator_OverlayV3_OptimizeMessage),
                style = GaltezoNunitoBoldTextStyle(GaltezoColor.neutral30, 16.sp)
            )
            Text(
                getStringResource(MR.strings.energyCalculator_OverlayV3_OptimizeDescription),
                style = GaltezoNunitoNormalTextStyle(GaltezoColor.neutral30, 15.sp)
            )
        }
    }
}
