/*
 * Closes the unlink dialog by setting its shared flag to false, without sending any action.
 */
package app.galtezo.axie.infinity.sections.home.profile.filledProfile

import androidx.compose.runtime.MutableState

internal class DismissUnlinkDialogAction constructor(
  private val unlinkDialogStateDelegate: MutableState<Boolean>,
) : Function0<Unit> {
  override fun invoke() {
    unlinkDialogStateDelegate.value = false
  }
}
