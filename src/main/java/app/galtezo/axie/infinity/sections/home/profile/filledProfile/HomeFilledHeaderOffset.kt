/*
 * Turns the float header offset state into a whole-pixel vertical IntOffset, reading the state
 * again on each call.
 */
package app.galtezo.axie.infinity.sections.home.profile.filledProfile

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

internal class HomeFilledHeaderOffset(
    private val headerOffsetHeightPx: MutableState<Float>
): (Density) -> IntOffset {
    /**
     * Rounds to the nearest pixel, so 12.6 gives IntOffset(0, 13); x is always 0.
     */
    override fun invoke(density: Density): IntOffset =
        IntOffset(0, headerOffsetHeightPx.value.roundToInt())
}
