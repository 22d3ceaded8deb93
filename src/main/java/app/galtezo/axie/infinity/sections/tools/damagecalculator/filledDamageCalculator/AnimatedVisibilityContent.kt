/*
 * Shows the damage calculator's overlay message inside an AnimatedVisibility block by handing the
 * energy calculator's message view a description string and three callbacks: open the overlay,
 * open onboarding, and dismiss.
 */
package app.galtezo.axie.infinity.sections.tools.damagecalculator.filledDamageCalculator

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import app.galtezo.axie.infinity.common.resources.MR
import app.galtezo.axie.infinity.sections.tools.energycalculator.EnergyCalculatorOverlayMessageView

@Composable
internal fun AnimatedVisibilityScope.AnimatedVisibilityContent(
    openOverlay: () -> Unit,
    openOnboarding: () -> Unit,
    messageVisible: MutableState<Boolean>,
) {
    // Dismissing writes false into the caller's shared state, which makes the enclosing
    // AnimatedVisibility animate this content out.
    EnergyCalculatorOverlayMessageView(
        MR.strings.damageCalculator_OverlayMessage_Description_2,
        { openOverlay() },
        { openOnboarding() },
        // Hides the overlay message
        { messageVisible.value = false },
        Modifier
            .padding(horizontal = 36.dp)
            .padding(top = 32.dp)
    )
}
