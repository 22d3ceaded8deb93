/*
 * Draws the energy calculator's overlay message inside an animated visibility block and wires its
 * three buttons to outside actions. The open button first records a hub-open event with the
 * energy-button trigger on the view model, then asks the context to open the hub overlay. The
 * onboarding button runs the navigation callback on the given coroutine scope. The close button
 * clears the shared visibility flag, which the caller owns and reads to hide the message.
 */
package app.galtezo.axie.infinity.sections.tools.energycalculator

import android.content.Context

import app.galtezo.axie.infinity.common.resources.MR
import app.galtezo.axie.infinity.modules.sideEffects.openOverlay
import app.galtezo.axie.infinity.modules.sideEffects.OverlayType
import app.galtezo.axie.infinity.sections.tools.hub.HubViewModel
import app.galtezo.axie.infinity.sections.tools.hub.events.HubOverlayTrigger

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Content of the animated overlay message on the energy calculator page
internal class EnergyCalculatorOverlayContent(
    private val messageVisibleDelegate: MutableState<Boolean>,
    private val hubViewModel: HubViewModel,
    private val context: Context,
    private val scope: CoroutineScope,
    private val navigateToOverlayOnboarding: () -> Unit,
) : @Composable (AnimatedVisibilityScope) -> Unit {
    @Composable
    override fun invoke(
        visibilityScope: AnimatedVisibilityScope,
    ) {
        // The onboarding launch returns at once, so navigation runs later on the scope, and it
        // does not run if that scope is already cancelled. The padding is applied in two steps: 36
        // dp on the left and right, then 32 dp above, which leaves no inset below.
        EnergyCalculatorOverlayMessageView(
            overlayText = MR.strings.energyCalculator_OverlayMessage_Description_2,
            openOverlay = {
                hubViewModel.trackOpenHub(trigger = HubOverlayTrigger.EnergyButton)
                context.openOverlay(OverlayType.HUB)
            },
            openOnBoardingCallback = {
                scope.launch { navigateToOverlayOnboarding() }
            },
            closeMessageCallback = remember(messageVisibleDelegate) {
                {
                    // Sets the flag to false. The lambda is remembered per
                    // state object, so it is rebuilt only when that object changes.
                    messageVisibleDelegate.value = false
                }
            },
            modifier = Modifier
                .padding(horizontal = 36.dp)
                .padding(top = 32.dp),
        )
    }
}
