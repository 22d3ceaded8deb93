/*
 * Drives a collapsing app bar from a lazy list's scroll. Vertical scroll deltas and leftover fling
 * velocity are added to an offset that the caller holds, clamped between minus the unfolded bar
 * height and zero. The composable reading that offset moves the bar, and the list still gets every
 * pixel because nothing is consumed.
 */
package app.galtezo.axie.infinity.sections.leaderboard.guildDetail

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

class GuildDetailPageNestedScrollConnection(
    private val scrollState: LazyListState,
    private val appBarOffsetHeightPxDelegate: MutableState<Float>,
    private val unfoldedAppBarHeightPxDelegate: MutableState<Float>,
) : NestedScrollConnection {
    override fun onPreScroll(
        available: Offset,
        source: NestedScrollSource
    ): Offset {

        // Upward scroll collapses the bar wherever the list is: offset -20, delta -50, unfolded
        // height 100 gives -70, and a further -50 stops at -100.
        if (available.y < 0) {
            val newOffset = appBarOffsetHeightPxDelegate.value + available.y
            appBarOffsetHeightPxDelegate.value =
                newOffset.coerceIn(
                    minimumValue = -unfoldedAppBarHeightPxDelegate.value,
                    maximumValue = 0f
                )
        }

        // Downward scroll only expands the bar while the first visible item index is 8 or less, so
        // scrolling back from deep in the list leaves it collapsed.
        if (available.y > 0 && scrollState.firstVisibleItemIndex <= 8) {
            val newOffset = appBarOffsetHeightPxDelegate.value + available.y
            appBarOffsetHeightPxDelegate.value =
                newOffset.coerceIn(
                    minimumValue = -unfoldedAppBarHeightPxDelegate.value,
                    maximumValue = 0f
                )
        }

        // Zero consumed means the list scrolls by the full delta at the same time as the bar
        // moves.
        return Offset.Zero
    }

    override suspend fun onPostFling(
        consumed: Velocity,
        available: Velocity
    ): Velocity {
        // Leftover velocity after the list's fling is added as if it were pixels and clamped the
        // same way, so a fling that the list could not absorb snaps the bar toward fully open or
        // fully collapsed.
        val newOffset = appBarOffsetHeightPxDelegate.value + available.y
        appBarOffsetHeightPxDelegate.value =
            newOffset.coerceIn(
                minimumValue = -unfoldedAppBarHeightPxDelegate.value,
                maximumValue = 0f
            )
        return super.onPostFling(consumed, available)
    }
}
