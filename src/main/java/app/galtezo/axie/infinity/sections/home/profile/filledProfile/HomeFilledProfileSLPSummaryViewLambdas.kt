/*
 * Places PlayerPerformanceOpenerView inside a Box as a BoxScope lambda value. The 16dp start
 * padding is applied before fillMaxHeight, so the view stays inset from the Box's start edge while
 * filling the full height the Box allows.
 */
package app.galtezo.axie.infinity.sections.home.profile.filledProfile

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import app.galtezo.axie.infinity.sections.home.playerperformance.PlayerPerformanceOpenerView

val slpSummaryView: @Composable BoxScope.() -> Unit = {
    PlayerPerformanceOpenerView(
        modifier =
            Modifier
                .padding(start = 16.dp)
                .fillMaxHeight(),
    )
}
