/*
 * Shows an enemy energy counter: a label above a row holding a minus button, a "counter/max"
 * readout and a plus button. The views keep no state of their own. The caller supplies both
 * numbers and receives taps through the two callbacks, so any change to the counter and any limit
 * on it happens in the caller.
 */
package app.galtezo.axie.infinity.sections.tools.energycalculator

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.galtezo.axie.infinity.common.resources.MR
import app.galtezo.axie.infinity.modules.compose.designsystem.rememberImageResource
import app.galtezo.axie.infinity.modules.compose.designsystem.stringResource
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoChangaBoldTextStyle
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoNunitoBoldTextStyle

/**
 * The counter is displayed exactly as passed, with no clamping against maxEnergy. For example,
 * counter 3 and maxEnergy 10 render "3/10".
 */
@Composable
fun EnergyCalculatorCurrentEnergyView(
    counter: Int,
    maxEnergy: Int,
    increaseCallback: () -> Unit,
    decreaseCallback: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            MR.strings.EnergyCalculator_EnemyEnergy.stringResource,
            style = GaltezoNunitoBoldTextStyle(Color.White, 15.sp)
        )
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Minus sits on the left and plus on the right, and each tap is forwarded to its
            // callback unchanged.
            EnergyCalculatorCounterSetter(symbol = rememberImageResource(MR.images.remove),
                callback = { decreaseCallback() })
            // The fixed 90dp width with centred text keeps the row the same width as the digit
            // count changes, so the buttons do not shift.
            Text(text = "$counter/$maxEnergy",
                modifier = Modifier.width(width = 90.dp),
                textAlign = TextAlign.Center,
                style = GaltezoChangaBoldTextStyle(Color.White, 30.sp)
            )
            EnergyCalculatorCounterSetter(symbol = rememberImageResource(MR.images.add),
                callback = { increaseCallback() })
        }
    }
}

@Composable
fun EnergyCalculatorCounterSetter(symbol: Painter, callback: () -> Unit) {
    // Modifier order sets the sizes: a 4dp gap plus the 30dp box gives a 38dp circular border, the
    // tap area covers the 30dp box, and the inner 8dp padding leaves a 14dp icon.
    Image(
        painter = symbol,
        contentDescription = null,
        modifier = Modifier
            .border(1.25.dp, Color.White, CircleShape)
            .padding(4.dp)
            .size(30.dp)
            .clickable { callback() }
            .padding(8.dp),
        colorFilter = ColorFilter.tint(Color.White)
    )
}

@Composable
@Preview
private fun EnergyCalculatorCurrentEnergyView_Preview() {
    // Renders "3/10", and the callbacks do nothing.
    EnergyCalculatorCurrentEnergyView(3, 10, {}, {})
}
