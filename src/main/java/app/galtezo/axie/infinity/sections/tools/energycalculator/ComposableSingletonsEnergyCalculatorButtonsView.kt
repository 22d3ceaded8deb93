/*
 * Holds the text shown on the energy calculator's next-round button. It is kept as a value in a
 * singleton object, so every caller reuses one lambda instance rather than creating a new one each
 * time.
 */
package app.galtezo.axie.infinity.sections.tools.energycalculator

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

import app.galtezo.axie.infinity.common.resources.MR
import app.galtezo.axie.infinity.modules.compose.designsystem.OpenSansFamily
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoColor
import app.galtezo.axie.infinity.modules.compose.designsystem.getStringResource

// Shared composable lambdas used by the energy calculator buttons.
internal object ComposableSingletonsEnergyCalculatorButtonsViewKt {

    /**
     * The RowScope receiver lets this be passed straight to a slot that takes row content, such as
     * a Material Button's content. The text is bold, centered, 15sp Open Sans, drawn in the
     * background color. Unlike the page labels, it fetches its string through getStringResource.
     */
    internal val nextRoundLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = getStringResource(MR.strings.energyCalculator_NextRound),
            style = TextStyle(
                color = GaltezoColor.backgroundColor,
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = OpenSansFamily(),
                textAlign = TextAlign.Center,
            ),
        )
    }
}
