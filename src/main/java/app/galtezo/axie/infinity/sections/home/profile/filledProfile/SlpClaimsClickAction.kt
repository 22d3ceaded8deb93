/*
 * Builds a click handler that switches the shared SLP summary selection to claims.
 */
package app.galtezo.axie.infinity.sections.home.profile.filledProfile

import androidx.compose.runtime.MutableState

internal fun SlpClaimsClickAction(
    slpData: MutableState<SLPSummaryData>,
): () -> Unit =
    { slpData.value = SLPSummaryData.CLAIMS }
