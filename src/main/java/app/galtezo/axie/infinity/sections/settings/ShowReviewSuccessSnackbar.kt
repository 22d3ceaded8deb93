/*
 * Sets the shared snackbar kind to ReviewSuccess first, then suspends while an empty-message
 * snackbar is shown.
 */
package app.galtezo.axie.infinity.sections.settings

import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.MutableState

internal suspend fun ScaffoldState.showReviewSuccessSnackbar(
    showingSnackbar: MutableState<ShowingSnackbar?>,
) {
    showingSnackbar.value = ShowingSnackbar.ReviewSuccess
    snackbarHostState.showSnackbar("")
}
