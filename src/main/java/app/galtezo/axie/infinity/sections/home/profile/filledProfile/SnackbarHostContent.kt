/*
 * Builds the scaffold's snackbar host so that each snackbar it shows is drawn as
 * ClipboardFeedbackSnackbar with the given inner padding, ignoring the snackbar's own data.
 */
package app.galtezo.axie.infinity.sections.home.profile.filledProfile

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable

class SnackbarHostContent(private val innerPadding: PaddingValues) :
    @Composable (SnackbarHostState) -> Unit {
  @Composable
  override operator fun invoke(snackBarHostState: SnackbarHostState) =
      SnackbarHost(snackBarHostState, snackbar = { ClipboardFeedbackSnackbar(innerPadding) })
}
