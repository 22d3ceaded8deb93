/*
 * Supplies a 16dp content-copy icon, tinted white, as a top-level composable lambda value. The
 * drawable is loaded through Android R resources rather than MR. It has no content description, so
 * it is decorative.
 */
package app.galtezo.axie.infinity.sections.home.profile.filledProfile

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import app.galtezo.axie.infinity.R

val pointsRankIcon: @Composable () -> Unit = {
    Icon(
        modifier = Modifier.size(16.dp),
        painter = painterResource(R.drawable.ic_content_copy),
        tint = Color.White,
        contentDescription = null,
    )
}
