/*
 * Hides the thank-you dialog first, then runs the remind-later callback the caller supplied at
 * construction.
 */
package app.galtezo.axie.infinity.sections.tools.energycalculator

import androidx.compose.runtime.MutableState

class ThankYouRemindLaterHandler(
    private val remindLater: () -> Unit,
    private val showThankYouDialog: MutableState<Boolean>,
) {
    operator fun invoke() {
        showThankYouDialog.value = false
        remindLater()
    }
}
