/*
 * Hides the thank-you dialog first, then runs the no-thanks callback the caller supplied.
 */
package app.galtezo.axie.infinity.sections.tools.energycalculator

import androidx.compose.runtime.MutableState

class ThankYouNoThanksHandler(
    private val noThanks: () -> Unit,
    private val showThankYouDialog: MutableState<Boolean>,
) {
    operator fun invoke() {
        showThankYouDialog.value = false
        noThanks()
    }
}
