/*
 * Makes a callback that sets the shared SLP summary selection to GAINS.
 */
package app.galtezo.axie.infinity.sections.home.profile.filledProfile

import androidx.compose.runtime.MutableState

fun SetSlpDataToGains(
    slpDataState: MutableState<SLPSummaryData>,
): (() -> Unit) = {
    slpDataState.value = SLPSummaryData.GAINS
}
