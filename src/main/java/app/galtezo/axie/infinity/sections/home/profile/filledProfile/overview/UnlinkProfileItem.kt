/*
 * Draws a clickable "Unlink profile" text row in a lazy list and calls onUnlinkProfile on each
 * click. The text is styled bold at 15sp in the design system's negative color, with 8dp top
 * padding and 16dp horizontal padding.
 */
package app.galtezo.axie.infinity.sections.home.profile.filledProfile.overview

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.galtezo.axie.infinity.common.resources.MR
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoNunitoBoldTextStyle
import app.galtezo.axie.infinity.modules.compose.designsystem.toComposeColor

internal class UnlinkProfileItem(
    private val onUnlinkProfile: () -> Unit
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Text(
            text = "Unlink profile",
            modifier = Modifier
                .padding(top = 8.dp)
                .padding(horizontal = 16.dp)
                .clickable(onClick = remember(onUnlinkProfile) { { onUnlinkProfile() } }),
            style = GaltezoNunitoBoldTextStyle(MR.colors.negative.color.toComposeColor(), 15.sp)
        )
    }
}
