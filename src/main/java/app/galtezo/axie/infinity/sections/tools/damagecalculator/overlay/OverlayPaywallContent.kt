package app.galtezo.axie.infinity.sections.tools.damagecalculator.overlay

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

// Paywall shown inside the overlay message; dismissing it hides the paywall again.
internal fun OverlayPaywallContent(
    openPaywall: () -> Unit,
    isPaywallVisible: MutableState<Boolean>
): @Composable () -> Unit = {
    OverlayPaywall(openPaywall, { isPaywallVisible.value = false })
}
