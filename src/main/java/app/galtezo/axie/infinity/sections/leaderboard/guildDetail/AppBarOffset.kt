/*
 * Computes the vertical pixel offset for the app bar from three shared Compose states, holding it
 * between the current offset and the gap between unfolded and folded heights.
 */
package app.galtezo.axie.infinity.sections.leaderboard.guildDetail

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset

import kotlin.math.max
import kotlin.math.roundToInt

internal class AppBarOffset(
    private val appBarOffsetHeightPx: MutableState<Float>,
    private val unfoldedAppBarHeightPx: MutableState<Float>,
    private val foldedAppBarHeightPx: MutableState<Float>
) : (Density) -> IntOffset {
    /**
     * Example: unfolded 300, folded 100 and offset -250.4 round to -250, and max(-250, -200) gives
     * IntOffset(0, -200); an offset of -50 passes through unchanged.
     */
    override fun invoke(density: Density): IntOffset {
        // The app bar never moves up further than the difference between its unfolded and folded heights.
        return IntOffset(
            0,
            max(
                appBarOffsetHeightPx.value.roundToInt(),
                -(unfoldedAppBarHeightPx.value.toInt() -
                        foldedAppBarHeightPx.value.toInt())
            )
        )
    }
}
