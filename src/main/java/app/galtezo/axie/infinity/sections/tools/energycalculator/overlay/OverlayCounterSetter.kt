/*
 * Draws a small circled icon button for the overlay counter. It is white when isEnabled is true
 * and gray otherwise. The ring, padding and icon size are all multiplied by scale. A tap plays a
 * keyboard-tap haptic on the hosting view and then runs callback.
 */
package app.galtezo.axie.infinity.sections.tools.energycalculator.overlay

import android.view.HapticFeedbackConstants
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalView
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoColor

@Composable
internal fun OverlayCounterSetter(
    symbol: Painter,
    scale: Float,
    isEnabled: Boolean,
    callback: () -> Unit
) {
    // The hosting view is read here so the click handler can play haptic feedback on it.
    val view = LocalView.current
    val tint = if (isEnabled) Color.White else GaltezoColor.neutral50
    // Modifier order sets the geometry. At scale 1 the button is 3 + 16 + 3 = 22 dp across, and
    // the 2 dp ring is drawn inside that outer edge, over the padding.
    Image(
        painter = symbol,
        contentDescription = null,
        modifier = Modifier
            .border(dpo(2, scale), tint, CircleShape)
            .padding(dpo(3, scale))
            .size(dpo(16, scale))
            .clickable {
                view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                callback()
            },
        colorFilter = ColorFilter.tint(tint),
    )
}
