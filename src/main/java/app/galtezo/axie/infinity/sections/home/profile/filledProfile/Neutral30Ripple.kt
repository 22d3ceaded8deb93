/*
 * Provides a ripple theme whose color and alpha both come from the RippleTheme defaults for
 * GaltezoColor.neutral30, always computed as a light theme.
 */
@file:Suppress("DEPRECATION_ERROR")

package app.galtezo.axie.infinity.sections.home.profile.filledProfile

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoColor

internal object Neutral30Ripple: RippleTheme {

    @Composable
    override fun defaultColor(): Color {
        // Passing true as lightTheme keeps the ripple the same whatever the system dark mode is.
        return RippleTheme.defaultRippleColor(GaltezoColor.neutral30, true)
    }

    @Composable
    override fun rippleAlpha(): RippleAlpha {
        return RippleTheme.defaultRippleAlpha(GaltezoColor.neutral30, true)
    }
}
