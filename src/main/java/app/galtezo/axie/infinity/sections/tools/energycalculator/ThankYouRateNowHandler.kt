/*
 * Hides the thank-you dialog first, then runs the rate-now callback the caller supplied.
 */
package app.galtezo.axie.infinity.sections.tools.energycalculator

import androidx.compose.runtime.MutableState

class ThankYouRateNowHandler(
    private val rateNow: () -> Unit,
    private val showThankYouDialog: MutableState<Boolean>,
) {
    operator fun invoke() {
        showThankYouDialog.value = false
        rateNow()
    }
}
