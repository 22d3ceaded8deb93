/*
 * Lays out the energy calculator's two actions in one row: a clickable icon and label on the left
 * that call resetCallback, and a filled button on the right that calls nextRoundCallback. The
 * composable holds no state of its own. The caller owns whatever each callback changes, and the
 * preview passes empty lambdas so the layout renders without any calculator logic.
 */
package app.galtezo.axie.infinity.sections.tools.energycalculator

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.galtezo.axie.infinity.common.resources.MR
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoBoldTextStyle
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoColor
import app.galtezo.axie.infinity.modules.compose.designsystem.getStringResource
import app.galtezo.axie.infinity.modules.compose.designsystem.rememberImageResource

@Composable
fun EnergyCalculatorButtonsView(
    resetCallback: () -> Unit,
    nextRoundCallback: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // SpaceBetween pushes the reset control to the start and the button to the end. The gap
    // between them only appears when the caller's modifier makes the row wider than its content.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The whole inner row is the click target, so tapping either the icon or the label
        // triggers a reset.
        Row(
            modifier = Modifier.clickable(onClick = {
                resetCallback.invoke()
            }),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The contentDescription is null, so the Text beside the icon is what labels this
            // control.
            Image(
                painter = rememberImageResource(MR.images.refresh),
                contentDescription = null,
                modifier = Modifier.padding(end = 9.dp).size(15.dp)
            )
            Text(
                text = getStringResource(MR.strings.energyCalculator_ResetCombat),
                style = GaltezoBoldTextStyle(
                    GaltezoColor.primaryColor,
                    12.sp
                ),
            )
        }
        // The disabled background matches the enabled one. Since enabled is left at its default,
        // only the enabled color shows here.
        Button(
            onClick = {
                nextRoundCallback.invoke()
            },
            shape = RoundedCornerShape(8.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = GaltezoColor.primaryColor,
                disabledBackgroundColor = GaltezoColor.primaryColor,
            ),
            contentPadding = PaddingValues(
                horizontal = 16.dp,
                vertical = 12.dp
            ),
        ) {
            Text(
                text = getStringResource(MR.strings.energyCalculator_NextRound),
                style = GaltezoBoldTextStyle(
                    Color.White,
                    14.sp
                ),
            )
        }
    }
}

@Composable
@Preview
fun EnergyCalculatorButtonsView_Preview() {
    // The default Modifier applies here, so the preview shows the row at its content width.
    EnergyCalculatorButtonsView(
        resetCallback = {},
        nextRoundCallback = {},
    )
}
