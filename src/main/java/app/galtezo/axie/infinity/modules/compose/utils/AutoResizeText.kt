package app.galtezo.axie.infinity.modules.compose.utils

import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * The font sizes AutoResizeText may use: it starts at [max] and steps down by [step] while the
 * text does not fit, never below [min].
 */
data class FontSizeRange(
    val min: TextUnit,
    val max: TextUnit,
    val step: TextUnit = 1.sp,
)

/**
 * A Text whose font shrinks until the text fits its bounds (width, or maxLines). It is drawn only
 * once a size fits, or the smallest size is reached.
 */
@Composable
fun AutoResizeText(
    text: String,
    fontSizeRange: FontSizeRange,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontFamily: FontFamily? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    style: TextStyle = LocalTextStyle.current,
) {
    var fontSize by remember(text, fontSizeRange) { mutableStateOf(fontSizeRange.max) }
    var fits by remember(text, fontSizeRange) { mutableStateOf(false) }
    Text(
        text = text,
        modifier = modifier.drawWithContent { if (fits) drawContent() },
        color = color,
        fontSize = fontSize,
        fontFamily = fontFamily,
        overflow = overflow,
        maxLines = maxLines,
        softWrap = maxLines != 1,
        style = style,
        onTextLayout = { result ->
            val smaller = (fontSize.value - fontSizeRange.step.value).sp
            if (result.hasVisualOverflow && smaller >= fontSizeRange.min) {
                fontSize = smaller
            } else {
                fits = true
            }
        },
    )
}
