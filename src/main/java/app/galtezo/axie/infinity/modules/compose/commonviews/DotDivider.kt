/*
 * A composable that draws a small filled circle, 4 dp in the neutral 50 tone by default, to
 * separate inline items.
 */
package app.galtezo.axie.infinity.modules.compose.commonviews

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.galtezo.mgframework.compose.designSystem.tokens.GaltezoColors

/**
 * A round dot that separates items in a row of text.
 */
@Composable
fun DotDivider(color: Color = GaltezoColors.neutral50, size: Dp = 4.dp) {
    // size comes before background, so the circle fills exactly a size-by-size square.
    Box(Modifier.size(size).background(color, CircleShape))
}
