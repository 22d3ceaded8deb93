/*
 * Swaps the like prompt for the sorry dialog by clearing one shared Compose state flag and setting
 * the other.
 */
package app.galtezo.axie.infinity.sections.tools.energycalculator

import androidx.compose.runtime.MutableState

class DoYouLikeNoHandler(
    private val showDoYouLikeGaltezoDialog: MutableState<Boolean>,
    private val showSorryDialog: MutableState<Boolean>,
) {
    operator fun invoke() {
        showDoYouLikeGaltezoDialog.value = false
        showSorryDialog.value = true
    }
}
