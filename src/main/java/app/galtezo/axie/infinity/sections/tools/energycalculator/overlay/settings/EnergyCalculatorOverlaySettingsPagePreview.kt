/*
 * Shows the overlay settings page in a Compose preview, nested inside ProvideResources and
 * PreviewTheme, with navigation up doing nothing.
 */
package app.galtezo.axie.infinity.sections.tools.energycalculator.overlay.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

@Composable
internal fun EnergyCalculatorOverlaySettingsPage_Preview() {
    ProvideResources {
        // Nothing writes this state, so the preview always shows Loading.
        val state by remember {
            mutableStateOf(EnergyCalculatorOverlaySettingsState.Loading)
        }

        PreviewTheme {
            EnergyCalculatorOverlaySettingsPageUi(
                state = state,
                navigateUp = {},
            )
        }
    }
}
