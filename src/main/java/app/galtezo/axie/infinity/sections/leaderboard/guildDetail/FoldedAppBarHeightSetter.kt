/*
 * Stores a given pixel height into the MutableState it wraps, so Compose readers of that state see
 * the new value.
 */
package app.galtezo.axie.infinity.sections.leaderboard.guildDetail

import androidx.compose.runtime.MutableState

internal class FoldedAppBarHeightSetter(
    private val foldedAppBarHeightPx: MutableState<Float>
) : (Float) -> Unit {
    override fun invoke(height: Float) {
        foldedAppBarHeightPx.value = height
    }
}
