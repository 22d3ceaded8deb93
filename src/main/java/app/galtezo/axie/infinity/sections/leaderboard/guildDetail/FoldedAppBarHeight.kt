/*
 * Returns the current folded app bar height in pixels, read from its MutableState on every call.
 */
package app.galtezo.axie.infinity.sections.leaderboard.guildDetail

import androidx.compose.runtime.MutableState

internal class FoldedAppBarHeight(
    private val foldedAppBarHeightPx: MutableState<Float>
) : () -> Float {
    override fun invoke(): Float {
        return foldedAppBarHeightPx.value
    }
}
