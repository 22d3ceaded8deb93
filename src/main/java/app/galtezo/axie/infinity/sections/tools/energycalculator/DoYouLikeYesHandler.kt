/*
 * Swaps the like prompt for the thank-you dialog by clearing one shared Compose state flag and
 * setting the other.
 */
package app.galtezo.axie.infinity.sections.tools.energycalculator

import androidx.compose.runtime.MutableState

class DoYouLikeYesHandler(
    private val showDoYouLikeGaltezoDialog: MutableState<Boolean>,
    private val showThankYouDialog: MutableState<Boolean>,
) {
    operator fun invoke() {
        showDoYouLikeGaltezoDialog.value = false
        showThankYouDialog.value = true
    }
}
