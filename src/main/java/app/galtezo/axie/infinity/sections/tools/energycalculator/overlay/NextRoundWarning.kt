/*
 * Builds a composable lambda, run in an AnimatedVisibility scope, that shows OverlayActionWarning
 * with the energyCalculator_NextRound string at the given scale.
 */
package app.galtezo.axie.infinity.sections.tools.energycalculator.overlay

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.galtezo.axie.infinity.common.resources.MR
import app.galtezo.axie.infinity.modules.compose.designsystem.getStringResource

internal fun nextRoundWarning(
    scale: Float,
    boxScope: BoxScope
): @Composable AnimatedVisibilityScope.() -> Unit = {
    OverlayActionWarning(
        text = getStringResource(MR.strings.energyCalculator_NextRound),
        scale = scale,
        modifier = with(boxScope) {
            // matchParentSize is a BoxScope extension, so with(boxScope) is needed to reach it;
            // the warning then takes the box's size without changing how the box is measured.
            Modifier.matchParentSize()
        }
    )
}
