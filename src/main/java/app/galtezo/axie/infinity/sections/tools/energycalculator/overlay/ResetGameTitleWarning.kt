/*
 * Builds a composable lambda, run in an AnimatedVisibility scope, that fills the given box with
 * OverlayActionWarning showing the reset-game title string.
 */
package app.galtezo.axie.infinity.sections.tools.energycalculator.overlay

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.galtezo.axie.infinity.common.resources.MR
import app.galtezo.axie.infinity.modules.compose.designsystem.getStringResource

/**
 * The string is looked up inside the lambda, so it is resolved each time the lambda composes
 * rather than when this function is called.
 */
internal fun resetGameTitleWarning(
    scale: Float,
    boxScope: BoxScope
): @Composable AnimatedVisibilityScope.() -> Unit = {
    OverlayActionWarning(
        text = getStringResource(MR.strings.energyCalculator_OverlayAlert_ResetGameTitle),
        scale = scale,
        modifier = with(boxScope) {
            Modifier.matchParentSize()
        }
    )
}
