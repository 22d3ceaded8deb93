/*
 * A Modifier extension that outlines content with a dashed stroke drawn after the content, so the
 * dashes sit on top of it.
 */
package app.galtezo.axie.infinity.modules.compose.commonviews

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Draws a dashed line of [width] and [color] along [shape] over the content: dashes of
 * [dashLength] with gaps of [intervalLength].
 */
fun Modifier.dashedBorder(
    width: Dp,
    color: Color,
    shape: Shape = RectangleShape,
    intervalLength: Dp = 4.dp,
    dashLength: Dp = 4.dp,
): Modifier = drawWithContent {
    drawContent()
    // The outline is rebuilt from the current size and layout direction on every draw, so it
    // follows resizes and right-to-left layouts.
    val outline = shape.createOutline(size, layoutDirection, this)
    // The dash pattern is the on-length followed by the off-length in pixels; 4.dp each at density
    // 2 gives 8 px dashes and 8 px gaps.
    val pathEffect = PathEffect.dashPathEffect(floatArrayOf(dashLength.toPx(), intervalLength.toPx()))
    drawOutline(outline, color, style = Stroke(width = width.toPx(), pathEffect = pathEffect))
}
