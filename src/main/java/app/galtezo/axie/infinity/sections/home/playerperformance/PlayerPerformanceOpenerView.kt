/*
 * Draws a 148dp-wide card for the player performance opener. A gradient rounded box is painted
 * behind a dark inner fill inset by 1dp, which leaves a thin gradient edge. A header text sits at
 * top-start and a forward arrow at bottom-end. Box stacks its children in declaration order, so
 * the fill is painted first and the text and icon sit above it.
 */
package app.galtezo.axie.infinity.sections.home.playerperformance

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ArrowForward
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import app.galtezo.axie.infinity.common.resources.MR
import app.galtezo.axie.infinity.modules.compose.designsystem.getStringResource
import app.galtezo.axie.infinity.modules.compose.utils.gradientBackground

import com.galtezo.mgframework.compose.designSystem.GaltezoTheme
import com.galtezo.mgframework.compose.designSystem.tokens.GaltezoColors
import com.galtezo.mgframework.compose.designSystem.tokens.mHeader

@Composable
fun PlayerPerformanceOpenerView(
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first in the chain, ahead of the transparent-to-primary gradient
    // at -239 degrees and the fixed 148dp width.
    Box(
        modifier
            .gradientBackground(
                gradientColors = listOf(
                    Color.Transparent,
                    GaltezoColors.primary,
                ),
                cornerRadius = CornerRadius(16.dp.value, 16.dp.value),
                gradientAngle = -239F,
            )
            .width(148.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        // Inner fill drawn 1dp inside the gradient so the outer gradient shows as a border
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(1.dp)
                .background(
                    brush = Brush.horizontalGradient(
                        listOf(
                            Color(0xFF131436),
                            Color(0xFF333473),
                        )
                    ),
                    shape = RoundedCornerShape(6.dp),
                ),
        )
        // The text is placed by contentAlignment TopStart. Its insets of 16dp at the start and 8dp
        // at the end leave it 124dp of the 148dp width, so longer strings wrap inside the card.
        Text(
            modifier = Modifier.padding(end = 8.dp, start = 16.dp, top = 16.dp),
            text = getStringResource(MR.strings.PlayerPerformance_Opener),
            color = Color.White,
            style = MaterialTheme.typography.mHeader,
        )
        // align comes before padding, so the arrow is pinned to the bottom-end corner and then
        // inset by 8dp and 16dp. A null contentDescription keeps it out of accessibility
        // announcements.
        Icon(
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(end = 8.dp, bottom = 16.dp),
            imageVector = Icons.Rounded.ArrowForward,
            contentDescription = null,
            tint = GaltezoColors.neutral30,
        )
    }
}

/**
 * Renders the opener inside GaltezoTheme so the theme typography, such as mHeader, resolves as it
 * does in the app.
 */
@Preview
@Composable
private fun Preview_PlayerPerformanceOpenerView() {
    GaltezoTheme {
        PlayerPerformanceOpenerView()
    }
}
