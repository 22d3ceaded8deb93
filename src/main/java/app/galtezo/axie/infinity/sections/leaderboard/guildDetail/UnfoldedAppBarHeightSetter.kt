/*
 * Takes the laid-out height in pixels from the given coordinates and stores it as a Float in the
 * MutableState it wraps, the same kind of unfolded height AppBarOffset clamps against.
 */
package app.galtezo.axie.infinity.sections.leaderboard.guildDetail

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates

internal class UnfoldedAppBarHeightSetter(
    private val unfoldedAppBarHeightPx: MutableState<Float>
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coords: LayoutCoordinates) {
        unfoldedAppBarHeightPx.value = coords.size.height.toFloat()
    }
}
