/*
 * Hides the sorry dialog first, then runs the supplied no-thanks callback, so the flag is already
 * false when it runs.
 */
package app.galtezo.axie.infinity.sections.tools.energycalculator

import androidx.compose.runtime.MutableState

class SorryNoThanksHandler(
    private val noThanks: () -> Unit,
    private val showSorryDialog: MutableState<Boolean>,
) {
    operator fun invoke() {
        showSorryDialog.value = false
        noThanks()
    }
}
