/*
 * Shows the card gallery section title in white using the shared Nunito bold text style.
 */
package app.galtezo.axie.infinity.sections.cards.list

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

import app.galtezo.axie.infinity.common.resources.MR
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoNunitoBoldTextStyle
import app.galtezo.axie.infinity.modules.compose.designsystem.getStringResource

/**
 * Only fontSize and color are passed to GaltezoNunitoBoldTextStyle, so every other style property
 * comes from that function.
 */
internal val CardListSectionTitle: @Composable () -> Unit = {
    Text(
        text = MR.strings.section_CardGallery.getStringResource(),
        style = GaltezoNunitoBoldTextStyle(
            fontSize = 17.5.sp,
            color = Color.White,
        )
    )
}
