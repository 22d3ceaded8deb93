/*
 * Builds the header's vertical IntOffset from the float offset state, clamped from above by the
 * negated initial header height.
 */
package app.galtezo.axie.infinity.sections.home.profile.filledProfile

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * Example: with initialHeaderHeightPx 200.4 and offset -350.6, max(-200, -351) gives y = -200,
 * while an offset of -50.2 gives -50 and positive offsets pass through.
 */
internal class HomeFilledInitialHeaderOffset(
    private val initialHeaderHeightPx: Float,
    private val headerOffsetHeightPx: MutableState<Float>
): (Density) -> IntOffset {
    // The header never moves up by more than its own initial height.
    override fun invoke(density: Density): IntOffset = IntOffset(
        0,
        max(-initialHeaderHeightPx.roundToInt(), headerOffsetHeightPx.value.roundToInt())
    )
}
