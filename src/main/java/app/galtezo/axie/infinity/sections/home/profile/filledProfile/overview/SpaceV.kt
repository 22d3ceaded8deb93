package app.galtezo.axie.infinity.sections.home.profile.filledProfile.overview

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * Vertical blank space of the given height between the overview's rows.
 */
@Composable
fun SpaceV(size: Dp) {
    Spacer(modifier = Modifier.height(size))
}
