/*
 * Hides the empty SLP increment dialog when invoked by setting the shared visibility state to
 * false.
 */
package app.galtezo.axie.infinity.sections.home.playerperformance

import androidx.compose.runtime.MutableState

internal class DismissEmptySlpIncrementDialog(
    private val emptySlpIncrementDialogVisible: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        emptySlpIncrementDialogVisible.value = false
    }
}
