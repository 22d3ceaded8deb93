/*
 * Draws a warning message centered in a rounded box filled with the primary color. The corner
 * radius and font size go through dpo and spo, so the whole warning grows or shrinks with the
 * overlay's scale factor.
 */
package app.galtezo.axie.infinity.sections.tools.energycalculator.overlay

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoChangaBoldTextStyle
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoColor
import androidx.compose.ui.text.style.TextAlign

@Composable
internal fun OverlayActionWarning(
    text: String,
    scale: Float,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes before the background, so any size or padding it sets decides
    // the area the background fills.
    Box(
        modifier = modifier
            .background(GaltezoColor.primaryColor, RoundedCornerShape(dpo(8, scale))),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = text,
            style = GaltezoChangaBoldTextStyle(color = GaltezoColor.neutral90, fontSize = spo(15, scale)),
            textAlign = TextAlign.Center,
        )
    }
}
