/*
 * Renders a rounded card that pairs an icon and title with a counter between decrease and increase
 * controls, all tinted by a caller-supplied color. The card keeps no state: the caller owns the
 * counter and must update it from the two callbacks, and recomposition then shows the new number.
 */
package app.galtezo.axie.infinity.sections.tools.energycalculator

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.galtezo.axie.infinity.common.resources.MR
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoChangaBoldTextStyle
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoColor
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoNunitoBoldTextStyle
import app.galtezo.axie.infinity.modules.compose.designsystem.rememberImageResource
import app.galtezo.axie.infinity.modules.compose.designsystem.toComposeColor

/**
 * The color drives both the translucent background and the counter digits, while the title stays
 * white. The modifier goes on the inner row, not the card, so it applies inside the rounded shape.
 */
@Composable
internal fun EnergyCalculatorCardView(
    counter: Int,
    icon: Painter,
    title: String,
    color: Color,
    decreaseCallback: () -> Unit,
    increaseCallback: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Card(
        shape = RoundedCornerShape(8.dp),
        backgroundColor = GaltezoColor.backgroundColor,
    ) {
        // The tint is the color at 15% alpha over the card's background, so a strong color shows
        // only as a faint wash. Padding comes after background, so the tint also fills the padded
        // area.
        Row(
            modifier = modifier
                .background(
                    color.copy(alpha = 0.15f),
                )
                .padding(horizontal = 16.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // SpaceBetween in the parent keeps this icon-and-title group at the start and the
            // counter group at the end.
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // The title beside the icon names the row, so the image has no content
                // description.
                Image(
                    painter = icon,
                    contentDescription = null,
                    modifier = Modifier
                        .size(20.dp),
                )
                Text(
                    text = title,
                    style = GaltezoNunitoBoldTextStyle(
                        Color.White,
                        15.sp,
                    ),
                )
            }
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Each setter gets an icon and a lambda that forwards to the caller's callback;
                // the card never changes the counter itself.
                EnergyCalculatorCounterSetter(
                    rememberImageResource(MR.images.remove),
                    { decreaseCallback() },
                )

                // A fixed 48dp width with centered text keeps the buttons in place as the number
                // changes, so "3" and "12" fill the same slot.
                Text(
                    text = counter.toString(),
                    modifier = Modifier.width(48.dp),
                    textAlign = TextAlign.Center,
                    style = GaltezoChangaBoldTextStyle(
                        color,
                        30.sp,
                    ),
                )

                EnergyCalculatorCounterSetter(
                    rememberImageResource(MR.images.add),
                    { increaseCallback() },
                )
            }
        }
    }
}

@Preview
@Composable
private fun EnergyCalculatorCardView_Preview() {
    // Shows a counter of 3 with the gained-energy icon, title and positive color; both callbacks
    // do nothing.
    EnergyCalculatorCardView(
        3,
        painterResource(MR.images.gained_energy.drawableResId),
        stringResource(MR.strings.EnergyCalculator_EnergyGained.resourceId),
        MR.colors.positive.color.toComposeColor(),
        {},
        {},
    )
}
