/*
 * Builds the body for an animated-visibility slot: an overlay message holding the paywall content,
 * with the open callback and visibility state passed through unchanged.
 */
package app.galtezo.axie.infinity.sections.tools.damagecalculator.overlay

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

internal fun OverlayMiddleMessageContent(
    openPaywall: () -> Unit,
    isPaywallVisible: MutableState<Boolean>
): @Composable AnimatedVisibilityScope.() -> Unit = {
    OverlayMessage(content = OverlayPaywallContent(openPaywall, isPaywallVisible))
}
