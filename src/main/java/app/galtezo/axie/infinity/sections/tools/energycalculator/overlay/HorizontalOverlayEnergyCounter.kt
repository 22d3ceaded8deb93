/*
 * Draws one counter tile for the energy overlay: a label, an optional count, and an image setter
 * below it, all sized through the caller's scale. The whole tile and the inner setter lead to the
 * same onClick callback. Both paths run it only while isEnabled is true. Only the tile click also
 * gives haptic feedback.
 */
package app.galtezo.axie.infinity.sections.tools.energycalculator.overlay

import android.view.HapticFeedbackConstants
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalView
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoColor
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoNunitoBoldTextStyle

@Composable
fun HorizontalOverlayEnergyCounter(
    label: String,
    value: Int?,
    textColor: Color,
    isEnabled: Boolean,
    image: Painter,
    onClick: () -> Unit,
    scale: Float
) {

    // The view is read here in the composable body so the click lambda below can call it for
    // haptic feedback.
    val view = LocalView.current

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                GaltezoColor.backgroundColor.copy(alpha = 0.7f),
                shape = RoundedCornerShape(dpo(8, scale))
            )
            .clickable(onClick = {
                if (isEnabled) {
                    // Haptic feedback fires only on enabled clicks, just before the callback runs,
                    // so a disabled tile gives neither feedback nor action.
                    view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_PRESS)
                    onClick.invoke()
                }

            })
            .padding(dpo(4, scale)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = Modifier,
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            Text(
                text = label,
                style = GaltezoNunitoBoldTextStyle(
                    textColor,
                    fontSize = spo(9, scale)
                )
            )

            // The count is shown only when it is present and positive: value null or 0 shows only
            // the label, while value 3 appends " (3)" in the same style.
            if (value != null && value > 0)
                Text(
                    " ($value)",
                    style = GaltezoNunitoBoldTextStyle(
                        textColor,
                        fontSize = spo(9, scale)
                    )
                )

        }
        Spacer(modifier = Modifier.height(dpo(4, scale)))
        // The setter's callback repeats the isEnabled check and calls onClick without haptic
        // feedback, unlike a click on the tile itself.
        OverlayCounterSetter(
            symbol = image,
            scale = scale,
            isEnabled = isEnabled,
            callback = {
                if (isEnabled) {
                    onClick()
                }
            }
        )
    }
}
