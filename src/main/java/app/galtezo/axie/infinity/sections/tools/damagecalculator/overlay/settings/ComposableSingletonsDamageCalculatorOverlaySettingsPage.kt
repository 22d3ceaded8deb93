/*
 * Holds two fixed composable lambdas: a bold white toolbar title read from a shared string
 * resource, and a back arrow icon. Both are created once in the object and reused by every caller.
 */
package app.galtezo.axie.infinity.sections.tools.damagecalculator.overlay.settings

import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

import app.galtezo.axie.infinity.common.resources.MR
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoBoldTextStyle
import app.galtezo.axie.infinity.modules.compose.designsystem.getStringResource

@Suppress("MaxLineLength", "MagicNumber")
object ComposableSingletonsDamageCalculatorOverlaySettingsPage {

    /**
     * JvmField exposes the lambda as a static field rather than through a generated getter.
     */
    @JvmField
    internal val title: @Composable () -> Unit = {
        Text(
            text = getStringResource(MR.strings.energyCalculator_OverlaySettings_Title),
            style = GaltezoBoldTextStyle(Color.White, 17.5.sp),
        )
    }

    /**
     * Its content description is a fixed literal rather than a localized string resource.
     */
    @JvmField
    internal val backIcon: @Composable () -> Unit = {
        Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = "backIcon")
    }
}
