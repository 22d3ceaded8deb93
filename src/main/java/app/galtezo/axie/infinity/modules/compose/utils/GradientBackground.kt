package app.galtezo.axie.infinity.modules.compose.utils

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin

/**
 * Paints a linear gradient of [gradientColors] behind the content, in a rectangle rounded by
 * [cornerRadius]. [gradientAngle] is the direction in degrees: 0 runs left to right, 90 top to
 * bottom; the gradient spans the whole box in that direction.
 */
fun Modifier.gradientBackground(
    gradientColors: List<Color>,
    cornerRadius: CornerRadius = CornerRadius.Zero,
    gradientAngle: Float,
): Modifier = drawBehind {
    val radians = Math.toRadians(gradientAngle.toDouble())
    val direction = Offset(cos(radians).toFloat(), sin(radians).toFloat())
    val halfLength = (abs(size.width * direction.x) + abs(size.height * direction.y)) / 2
    drawRoundRect(
        brush = Brush.linearGradient(
            colors = gradientColors,
            start = center - direction * halfLength,
            end = center + direction * halfLength,
        ),
        cornerRadius = cornerRadius,
    )
}
