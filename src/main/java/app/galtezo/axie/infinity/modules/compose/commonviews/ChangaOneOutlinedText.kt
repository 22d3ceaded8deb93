package app.galtezo.axie.infinity.modules.compose.commonviews

import androidx.compose.foundation.layout.Box
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import app.galtezo.axie.infinity.modules.compose.designsystem.ChangaOneFamily

/**
 * Changa One text in [color] with an [outlineColor] stroke around each glyph: the stroke is drawn
 * first and the fill over it.
 */
@Composable
fun ChangaOneOutlinedText(
    text: String,
    color: Color,
    fontSize: TextUnit,
    outlineColor: Color,
    modifier: Modifier = Modifier,
) {
    val style = TextStyle(fontSize = fontSize, fontFamily = ChangaOneFamily())
    Box(modifier) {
        Text(text, color = outlineColor, style = style.copy(drawStyle = Stroke(width = fontSize.value / 4)))
        Text(text, color = color, style = style)
    }
}
