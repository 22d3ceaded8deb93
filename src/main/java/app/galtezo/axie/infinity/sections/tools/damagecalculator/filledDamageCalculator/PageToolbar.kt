/*
 * Builds the filled damage calculator toolbar, passing the up-navigation callback straight through
 * and supplying an overlay action that records the hub open before showing the hub overlay.
 */
package app.galtezo.axie.infinity.sections.tools.damagecalculator.filledDamageCalculator

import android.content.Context

import androidx.compose.runtime.Composable

import app.galtezo.axie.infinity.modules.sideEffects.OverlayType
import app.galtezo.axie.infinity.modules.sideEffects.openOverlay
import app.galtezo.axie.infinity.sections.tools.hub.HubViewModel
import app.galtezo.axie.infinity.sections.tools.hub.events.HubOverlayTrigger

@Composable
internal fun PageToolbar(
    onNavigateUp: () -> Unit,
    hubViewModel: HubViewModel,
    context: Context,
) {
    // Each time the toolbar invokes openOverlay, the hub open is first tracked with the DamageIcon
    // trigger, and only then is the HUB overlay opened from the given context.
    DamageCalculatorFilledToolbar(
        openOverlay = {
            hubViewModel.trackOpenHub(HubOverlayTrigger.DamageIcon)
            context.openOverlay(
                overlayType = OverlayType.HUB,
            )
        },
        onNavigateUp = onNavigateUp,
    )
}
